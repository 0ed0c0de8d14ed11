package com.dravelin.libAdjust

/** References to the textures derived from the input texture. */
data class InputDerivedTextures(
    /** Gaussian blurred texture. */
    val coarseGaussianTexture: String,

    /** Coarse guided filtered texture. */
    val coarseGuidedTexture: String,

    /** Fine guided filtered texture. */
    val fineGuidedTexture: String,

    /** Details Filter mask */
    val detailsTexture: String
) {
    /**
     * Keys match the property names; mapOf keeps insertion order, so iteration starts with
     * detailsTexture.
     */
    fun toMap() = mapOf(
        "detailsTexture" to detailsTexture,
        "coarseGaussianTexture" to coarseGaussianTexture,
        "coarseGuidedTexture" to coarseGuidedTexture,
        "fineGuidedTexture" to fineGuidedTexture
    )
}
