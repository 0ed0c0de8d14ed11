/*
 * Immutable set of chroma-key model values: a 2x2 inverse covariance matrix with a determinant
 * term, offset, mask and luma ranges, sigma and shading values, and a reliability flag.
 */
package com.dravelin.common.render.utils

/**
 * As a data class, equals and copy cover all eighteen fields.
 */
data class ChromaKeyTrainedModel(

    val covarianceInverseM00: Float,

    val covarianceInverseM01: Float,

    val covarianceInverseM10: Float,

    val covarianceInverseM11: Float,

    val covarianceDeterminantInverseSQRT: Float,

    val minOffsetA: Float,

    val minOffsetB: Float,

    val maxOffsetA: Float,

    val maxOffsetB: Float,

    val minMask: Float,

    val maxMask: Float,

    val minLuma: Float,

    val maxLuma: Float,

    val sigma: Float,

    val shadesSigma: Float,

    val shadesIntensity: Float,

    val shadowIntensity: Float,

    val isReliable: Boolean
)
