package com.dravelin.common.video_engine.adjust

import org.opencv.core.CvType
import org.opencv.core.Mat
import kotlin.math.pow

/**
 * The tone curves the blender mixes into a layer's tone curve: 1 x 256 float rows, one value per
 * input level. Each holds half of its curve, so a contrast curve and a brightness curve added
 * together make one whole curve (two identities make the identity).
 */
object AdjustMatrices {
    /** Input level x (0..1) unchanged. */
    @JvmField
    val identityLookupMatrix: Mat = curve { it }

    /** An S curve: darker shadows and brighter highlights. */
    @JvmField
    val positiveContrastMatrix: Mat = curve { it * it * (3 - 2 * it) }

    /** The inverse of the S curve: levels pulled towards the middle. */
    @JvmField
    val negativeContrastMatrix: Mat = curve { 0.5 + (it - 0.5) * 0.5 }

    /** Levels lifted, black and white kept. */
    @JvmField
    val positiveBrightnessMatrix: Mat = curve { 1 - (1 - it).pow(2) }

    /** Levels lowered, black and white kept. */
    @JvmField
    val negativeBrightnessMatrix: Mat = curve { it.pow(2) }

    private fun curve(function: (Double) -> Double): Mat {
        val values = FloatArray(256) { (function(it / 255.0) / 2).toFloat() }
        return Mat(1, 256, CvType.CV_32FC1).apply { put(0, 0, values) }
    }
}
