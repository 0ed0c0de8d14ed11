/*
 * Builds an engine Stroke from a color and a user width scaled by a fixed factor.
 */
package com.dravelin.videoleap.video

import com.dravelin.common.render.Color
import com.dravelin.common.render.SolidColor
import com.dravelin.common.video_engine.types.Stroke

/**
 * Converts user input stroke parameters into [Stroke].
 */
object StrokeMaker : (Color, Float) -> Stroke {
    private const val WIDTH_FACTOR = 18f

    override fun invoke(color: Color, width: Float): Stroke {
        // Any color other than a SolidColor throws ClassCastException here.
        color as SolidColor
        // A width of 1 becomes 18.
        return Stroke(width * WIDTH_FACTOR, color)
    }
}
