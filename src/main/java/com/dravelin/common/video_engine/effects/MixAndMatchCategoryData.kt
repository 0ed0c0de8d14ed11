/*
 * Groups an opacity with three optional textures for one category.
 */
package com.dravelin.common.video_engine.effects

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Texture

data class MixAndMatchCategoryData(val opacity: Float,
                                   val toneTexture: Texture?,
                                   val skinTexture: Texture?,
                                   val paintTexture: Texture?) : DisposableResource {
    /**
     * Does nothing, so the three textures are not released here.
     */
    override fun dispose() {
    }
}
