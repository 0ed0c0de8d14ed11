package com.dravelin.common.video_engine.types

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.TexturePointer

/**
 * Gives the soft-regions atlas texture a Facetune retouch layer samples.
 */
interface FTVSoftRegionsAtlasProvider : DisposableResource {
    fun softRegionsAtlas(): TexturePointer

    interface Factory {
        fun create(): FTVSoftRegionsAtlasProvider
    }
}
