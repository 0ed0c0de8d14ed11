/*
 * Grid effect parameters held as read-only data and passed as an EffectInstruction, with no field
 * validated.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2

data class GridEffectInstruction(
    val gridSize: Int,
    val numberOfRotations: Int,
    val surfaceToCanvasScale: Vector2,
    val canvasAspectRatio: Float
) : EffectInstruction()
