/*
 * Carries a three-component dispersion, a surface-to-canvas scale and sampling bounds as an
 * immutable data class with generated equality.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.common.render.render_types.RectF

data class ChromaticAberrationInstruction(
    val dispersionDistance: Vector3,
    val surfaceToCanvasScale: Vector2,
    val samplingBounds: RectF
) : EffectInstruction()
