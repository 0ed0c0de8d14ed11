/*
 * A Factory creates the provider, which is a DisposableResource.
 */
package com.dravelin.common.video_engine.types

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.video_engine.effects.MixAndMatchCategory
import com.dravelin.common.video_engine.effects.MixAndMatchCategoryData

/**
 * Gives the make-up textures of each mix-and-match category.
 */
interface FTVMixAndMatchTexturesProvider : DisposableResource {
    /**
     * Keyed by category; a category may be missing from the map.
     */
    fun texturesByPart(): Map<MixAndMatchCategory, MixAndMatchCategoryData>

    interface Factory {
        fun create(): FTVMixAndMatchTexturesProvider
    }
}
