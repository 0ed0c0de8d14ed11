package com.dravelin.common.video_engine.adjust

import com.dravelin.common.render.gpu.Matrix4f

/**
 * The colour space the blender adjusts colours in: YIQ (luma, and the orange-blue and
 * purple-green chroma axes), as 4 x 4 matrices on (r, g, b, 1).
 */
object AdjustOperations {
    /** RGB to YIQ. */
    @JvmField
    val conversionMatrix = Matrix4f(
        floatArrayOf(
            0.299f, 0.587f, 0.114f, 0f,
            0.596f, -0.274f, -0.322f, 0f,
            0.211f, -0.523f, 0.312f, 0f,
            0f, 0f, 0f, 1f
        )
    )

    /** YIQ to RGB. */
    @JvmField
    val inverseConversionMatrix = Matrix4f(
        floatArrayOf(
            1f, 0.956f, 0.621f, 0f,
            1f, -0.272f, -0.647f, 0f,
            1f, -1.106f, 1.703f, 0f,
            0f, 0f, 0f, 1f
        )
    )
}
