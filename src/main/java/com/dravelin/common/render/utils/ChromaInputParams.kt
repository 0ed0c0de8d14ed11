/*
 * Groups a colour with sigma, shade and shadow settings for chroma input.
 */
package com.dravelin.common.render.utils

data class ChromaInputParams(
    val color: SimpleColor,
    val sigma: Float,
    val shadesIntensity: Float,
    val shadowIntensity: Float,
    val shadesSigma: Float
)
