/*
 * Bundles three GPU texture handles that are passed together for retouching, as one immutable
 * value.
 */
package com.dravelin.common.video_engine.frame

import com.dravelin.common.render.gpu.TexturePointer

data class RetouchTextures(
    val smoothedImageAtlas: TexturePointer,
    val softRegionsAtlas: TexturePointer,
    val syntheticSkin: TexturePointer
)
