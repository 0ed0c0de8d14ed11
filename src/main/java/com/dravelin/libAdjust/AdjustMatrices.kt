package com.dravelin.libAdjust

import kotlin.math.PI
import kotlin.math.sin
import org.opencv.core.CvType
import org.opencv.core.Mat

/**
 * Tone curves for the tone LUT: 1x256 CV_8UC1 tables, entry v giving the output for input v.
 * The adjust processor blends each with the identity by the slider's weight and chains them.
 */
internal object AdjustMatrices {

    fun createIdentity(): Mat = curve { it }

    /** An S-curve: darker shadows, brighter highlights. */
    val POSITIVE_CONTRAST: Mat by lazy { curve { 0.5 + 0.5 * sin(PI * (it - 0.5)) } }

    /** Halves the distance from mid-grey. */
    val NEGATIVE_CONTRAST: Mat by lazy { curve { 0.5 + (it - 0.5) * 0.5 } }

    val POSITIVE_BRIGHTNESS: Mat by lazy { curve { 1 - (1 - it) * (1 - it) } }

    val NEGATIVE_BRIGHTNESS: Mat by lazy { curve { it * it } }

    private fun curve(f: (Double) -> Double): Mat {
        val values = ByteArray(256) { v -> (f(v / 255.0) * 255.0).coerceIn(0.0, 255.0).let { Math.round(it).toInt() }.toByte() }
        return Mat(1, 256, CvType.CV_8UC1).apply { put(0, 0, values) }
    }
}
