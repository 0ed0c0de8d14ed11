/*
 * Helpers for checking OpenCV Mat types: depthName turns a depth constant into its name, and
 * requireCvType checks a Mat against a set of allowed types.
 */
package com.dravelin.common.render.utils

import org.opencv.core.CvType
import org.opencv.core.Mat

object CVPreconditions {

    fun depthName(depth: Int): String {
        return when (depth) {
            CvType.CV_8U -> "CV_8U"
            CvType.CV_8S -> "CV_8S"
            CvType.CV_16U -> "CV_16U"
            CvType.CV_16S -> "CV_16S"
            CvType.CV_32S -> "CV_32S"
            CvType.CV_32F -> "CV_32F"
            CvType.CV_64F -> "CV_64F"
            CvType.CV_16F -> "CV_16F"
            else -> throw UnsupportedOperationException("Unsupported CvDepth value: $depth")
        }
    }

    fun requireCvType(mat: Mat, depth: Int, vararg types: Int) {
        // depth is appended as one more accepted full type, e.g. requireCvType(m, CvType.CV_8UC1,
        // CvType.CV_8UC4) accepts either.
        val acceptableTypes = types.toList() + depth
        // A mismatch throws IllegalArgumentException naming the actual type and the accepted ones.
        require(mat.type() in acceptableTypes) {
            "mat type is ${CvType.typeToString(mat.type())}, but should be ${if (acceptableTypes.size > 1) "one of: " else ""}${acceptableTypes.joinToString { CvType.typeToString(it) }}"
        }
    }
}
