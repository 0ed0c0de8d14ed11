/*
 * Gaussian blur settings held as read-only data and passed as an EffectInstruction; both counts
 * are validated when built.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.render_types.RectF

data class GaussianBlurInstruction(
    val intensity: Float,
    val surfaceToCanvasScale: Vector2,
    val samplingBounds: RectF,
    val blurPasses: Int,
    val maxStepPixels: Int
) : EffectInstruction() {

    /**
     * A count of zero or less throws IllegalArgumentException.
     */
    init {
        require(blurPasses >= 1)
        require(maxStepPixels >= 1)
    }
}
