package com.dravelin.libSkyReplacement

import com.dravelin.libProcessor.process.ProcessorModel

/**
 * Encapsulates the data required for sky rendering.
 */
data class SkyReplacementModel(
    /**
     * The id that references the skyAsset texture asset.
     */
    val skyAssetId: String,
    val isOverlaySky: Boolean,
    /**
     * The final mask opacity.
     */
    val opacity: Float,
    /**
     * The blur factor of the mask.
     */
    val feather: Float,
    /**
     * The shift of the mask's edge.
     */
    val shift: Float,
    /**
     * The amount of haze to apply inside the mask.
     */
    val haze: Float,
    /**
     * The amount of the sky illumination (as ambient) for re-lighting the scene.
     */
    val ambient: Float,
    val brushState: BrushState,
    /**
     * Ensures uniqueness of the model's cache key.
     */
    override val uuid: String,
    /**
     * Determines if the model's result can be saved in the model's output cache.
     */
    override val shouldCache: Boolean
) : ProcessorModel {
    /**
     * Only the asset id and brush state appear, tab-separated; the numeric settings are left out.
     */
    override fun description(): String {
        return "skyAssetId:" + skyAssetId + "\t" +
                "brushState:" + brushState
    }

    override fun isCacheable(): Boolean {
        return shouldCache
    }

    /**
     * The key is the uuid alone, so models that differ only in opacity, feather, brush state or
     * any other field share one cache entry.
     */
    override fun cacheKey(): String {
        return uuid
    }

    /**
     * Describes the current 'sub-mode' which can be brushing or not.
     * @param brushTextureId the id of the texture that has the current mask to be modified by the brush
     */
    data class BrushState(val brushTextureId: String, val highlight: Boolean)

    companion object {
        /**
         * Exposes the default as a static field for Java callers.
         */
        @JvmField
        val DEFAULT_BRUSH_STATE = BrushState(brushTextureId = "", highlight = false)
    }
}
