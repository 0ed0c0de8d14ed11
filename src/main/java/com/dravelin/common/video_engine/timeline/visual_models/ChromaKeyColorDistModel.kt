/*
 * Chroma key settings given as a key colour, threadhold and spread.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.gpu.Vector3

data class ChromaKeyColorDistModel(
    val color: Vector3,
    val threadhold: Float,
    val spread: Float
) : ChromaKeyModel()
