/*
 * Holds chroma key parameters around a key colour: a 2x2 matrix, offset, mask and luma bounds,
 * sigma and two shading intensities. The four covariance inputs are packed into a matrix and
 * lumaSigma into a factor, and neither raw input is kept. Equality, hashing and toString all work
 * on these stored values.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.gpu.Matrix2f
import com.dravelin.common.render.gpu.Vector3

class ChromaKeyTrainedModel(
    val color: Vector3,
    covarianceA: Float,
    covarianceB: Float,
    covarianceC: Float,
    covarianceD: Float,
    val covarianceDeterminantInverseSqrt: Float,

    val minOffsetA: Float,
    val minOffsetB: Float,

    val maxOffsetA: Float,
    val maxOffsetB: Float,

    val minMask: Float,
    val maxMask: Float,

    val minLuma: Float,
    val maxLuma: Float,
    val sigma: Float,

    lumaSigma: Float,

    val shadowIntensity: Float,
    val shadesIntensity: Float
) : ChromaKeyModel() {
    /**
     * The four values go in the order A, B, C, D, and no inversion is done here, so whatever the
     * caller passes is what equality, hashing and toString see.
     */
    val covarianceInverse: Matrix2f =
        Matrix2f(floatArrayOf(covarianceA, covarianceB, covarianceC, covarianceD))
    /**
     * Precomputed as 1/(2·lumaSigma²), so lumaSigma 2 gives 1/8 = 0.125. The sign is lost, so −2
     * gives the same factor, and lumaSigma 0 yields Float infinity rather than an exception.
     */
    val lumaFactor: Float = 1f / (lumaSigma * lumaSigma * 2f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChromaKeyTrainedModel) return false

        // Compares every stored property, including the derived matrix and lumaFactor, so models
        // built from lumaSigma 2 and −2, with all else equal, are equal.
        return color == other.color &&
            covarianceInverse == other.covarianceInverse &&
            covarianceDeterminantInverseSqrt.compareTo(other.covarianceDeterminantInverseSqrt) == 0 &&
            minOffsetA.compareTo(other.minOffsetA) == 0 &&
            minOffsetB.compareTo(other.minOffsetB) == 0 &&
            maxOffsetA.compareTo(other.maxOffsetA) == 0 &&
            maxOffsetB.compareTo(other.maxOffsetB) == 0 &&
            minMask.compareTo(other.minMask) == 0 &&
            maxMask.compareTo(other.maxMask) == 0 &&
            minLuma.compareTo(other.minLuma) == 0 &&
            maxLuma.compareTo(other.maxLuma) == 0 &&
            sigma.compareTo(other.sigma) == 0 &&
            lumaFactor.compareTo(other.lumaFactor) == 0 &&
            shadowIntensity.compareTo(other.shadowIntensity) == 0 &&
            shadesIntensity.compareTo(other.shadesIntensity) == 0
    }

    /**
     * Folds the fields in the same order as equals, using the usual multiply-by-31 step, and Int
     * overflow simply wraps. After two steps the value is colorHash·31 + matrixHash.
     */
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = result * 31 + covarianceInverse.hashCode()
        result = result * 31 + covarianceDeterminantInverseSqrt.hashCode()
        result = result * 31 + minOffsetA.hashCode()
        result = result * 31 + minOffsetB.hashCode()
        result = result * 31 + maxOffsetA.hashCode()
        result = result * 31 + maxOffsetB.hashCode()
        result = result * 31 + minMask.hashCode()
        result = result * 31 + maxMask.hashCode()
        result = result * 31 + minLuma.hashCode()
        result = result * 31 + maxLuma.hashCode()
        result = result * 31 + sigma.hashCode()
        result = result * 31 + lumaFactor.hashCode()
        result = result * 31 + shadowIntensity.hashCode()
        result = result * 31 + shadesIntensity.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the derived covarianceInverse and lumaFactor, not the raw covariance arguments or
        // lumaSigma.
        return "ChromaKeyTrainedModel(color=$color, " +
            "covarianceInverse=$covarianceInverse, " +
            "covarianceDeterminantInverseSqrt=$covarianceDeterminantInverseSqrt, " +
            "minOffsetA=$minOffsetA, " +
            "minOffsetB=$minOffsetB, " +
            "maxOffsetA=$maxOffsetA, " +
            "maxOffsetB=$maxOffsetB, " +
            "minMask=$minMask, " +
            "maxMask=$maxMask, " +
            "minLuma=$minLuma, " +
            "maxLuma=$maxLuma, " +
            "sigma=$sigma, " +
            "lumaFactor=$lumaFactor, " +
            "shadowIntensity=$shadowIntensity, " +
            "shadesIntensity=$shadesIntensity)"
    }
}
