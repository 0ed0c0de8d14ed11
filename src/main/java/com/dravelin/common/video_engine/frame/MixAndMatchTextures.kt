/*
 * Groups the GPU texture handles for a smoothed image atlas and mouth parts with per-category data
 * keyed by MixAndMatchCategory, as one immutable value.
 */
package com.dravelin.common.video_engine.frame

import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.video_engine.effects.MixAndMatchCategory
import com.dravelin.common.video_engine.effects.MixAndMatchCategoryData

data class MixAndMatchTextures(
    val smoothedImageAtlas: TexturePointer,
    val mouthPartsTexture: TexturePointer,
    val mixAndMatchData: Map<MixAndMatchCategory, MixAndMatchCategoryData>
)
