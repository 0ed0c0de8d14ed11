/*
 * Kaleidoscope parameters held as read-only data and passed as an EffectInstruction; fold and
 * rotation counts are not range-checked.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2

data class KaleidoscopeInstruction(
    val center: Vector2,
    val numberOfFolds: Int,
    val numberOfRotations: Int,
    val surfaceToCanvasScale: Vector2,
    val canvasAspectRatio: Float,
    val flipLeftToRight: Boolean,
    val flipTopToBottom: Boolean
) : EffectInstruction()
