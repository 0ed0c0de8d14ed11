package com.dravelin.common.video_engine.types

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.TexturePointer

/**
 * Gives the synthetic skin texture a Facetune retouch layer samples.
 */
interface FTVSyntheticSkinTextureProvider : DisposableResource {
    fun syntheticSkinTexture(): TexturePointer

    interface Factory {
        fun create(): FTVSyntheticSkinTextureProvider
    }
}
