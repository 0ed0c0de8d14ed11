/*
 * Neon effect parameters held as read-only data and passed as an EffectInstruction; it has no
 * intensity or center and validates nothing.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Vector2

data class NeonEffectInstruction(
    val layerColor: SolidColor,
    val layerScale: Vector2,
    val effectTimeUs: Long,
    val surfaceToCanvasScale: Vector2,
    val canvasAspectRatio: Float
) : EffectInstruction()
