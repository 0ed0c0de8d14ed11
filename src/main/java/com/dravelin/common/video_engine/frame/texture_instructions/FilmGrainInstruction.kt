/*
 * Film grain effect parameters held as read-only data and passed as an EffectInstruction; no field
 * is validated.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2

data class FilmGrainInstruction(
    val normalizedTime: Float,
    val intensity: Float,
    val refine: Float,
    val scale: Float,
    val velocity: Float,
    val surfaceToCanvasScale: Vector2) : EffectInstruction()
