package com.dravelin.common.video_engine.frame

import com.dravelin.common.render.gpu.Vector3

/**
 * Chroma key variant that masks pixels by their color distance from [color].
 */
class ChromaKeyColorDistInstruction(
    val color: Vector3,
    /**
     * Controls how similar a pixel's color has to be to [color] to be included in the mask.
     */
    val distanceThreshold: Float,
    /**
     * Controls how quickly pixels fall out of the mask when their distance from
     * [color] is increasing.
     */
    val distanceFalloff: Float
) : ChromaKeyInstruction()
