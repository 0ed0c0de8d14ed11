/*
 * Fire effect settings held as read-only data and passed as an EffectInstruction; only intensity
 * is checked.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Vector2

data class FireEffectInstruction(
    val layerColor: SolidColor,
    val layerCenter: Vector2,
    val layerScale: Vector2,
    val intensity: Float,
    val effectTimeUs: Long,
    val surfaceToCanvasScale: Vector2,
    val canvasAspectRatio: Float
) : EffectInstruction() {

    init {
        // Throws IllegalArgumentException for values like 1.2 or -0.1, while 0 and 1 both pass.
        require(intensity in 0f..1f)
    }
}
