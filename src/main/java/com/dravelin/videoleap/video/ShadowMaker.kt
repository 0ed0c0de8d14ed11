/*
 * Builds an engine Shadow from user color, opacity, blur and offset, scaling the blur by a fixed
 * factor.
 */
package com.dravelin.videoleap.video

import com.dravelin.common.render.Color
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.video_engine.types.Shadow

/**
 * Converts user input shadow parameters into [Shadow].
 */
object ShadowMaker : (Color, Float, Float, Vector2) -> Shadow {
    private const val RADIUS_FACTOR = 15f

    override fun invoke(color: Color, opacity: Float, blurRadius: Float, offset: Vector2): Shadow {
        color as SolidColor
        // Blur is clamped to at least 0.001 before scaling by 15, so a blur of 0 gives 0.015 and a
        // blur of 2 gives 30.
        return Shadow(color, offset, blurRadius.coerceAtLeast(0.001f).times(RADIUS_FACTOR), opacity)
    }
}
