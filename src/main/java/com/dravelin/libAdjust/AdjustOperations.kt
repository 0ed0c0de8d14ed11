/*
 * Builds two fixed 4x4 colour conversion matrices once, when the object is first used, and offers
 * a linear blend of two OpenCV Mats.
 */
package com.dravelin.libAdjust

import com.dravelin.common.render.gpu.Matrix4f
import org.opencv.core.Core
import org.opencv.core.Mat

internal object AdjustOperations {
    internal val rgbToYiq: Matrix4f
    internal val yiqToRgb: Matrix4f

    init {
        val m = floatArrayOf(
            0.299f, 0.596f, 0.211f, 0.0f, 0.587f, -0.274f, -0.523f, 0.0f, 0.114f,
            -0.322f, 0.312f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f
        )
        rgbToYiq = Matrix4f(m)
        // Each matrix is transposed right after construction, so the groups of four in the array
        // swap between rows and columns relative to how Matrix4f reads them.
        rgbToYiq.transpose()
        val n = floatArrayOf(
            1.0f, 1.0f, 1.0f, 0.0f, 0.956f, -0.272f, -1.106f, 0.0f, 0.621f,
            -0.647f, 1.703f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f
        )
        yiqToRgb = Matrix4f(n)
        yiqToRgb.transpose()
    }

    // alpha equal to 0 -> fully first, 1 -> fully second
    fun blend(first: Mat, second: Mat, alpha: Float): Mat {
        val result = Mat()
        // Computes first*(1-alpha) + second*alpha + 0, so alpha 0.25 gives 75% first and 25%
        // second; the result is a new Mat the caller owns.
        Core.addWeighted(first, 1 - alpha.toDouble(), second, alpha.toDouble(), 0.0, result)
        return result
    }
}
