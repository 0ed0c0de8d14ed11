/*
 * Carries an asset id, shift and horizon, an optional seed and detail level, and an overlay flag.
 */
package com.dravelin.libSkyReplacement.sky

data class SkyTextureGenerationModel(
    val assetId: String,
    val shift: Float,
    val horizon: Float,
    val seed: Float = 0F,
    val details: Float = 0F,
    val isOverlay: Boolean
)
