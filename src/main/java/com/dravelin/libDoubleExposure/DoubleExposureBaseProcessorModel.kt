/*
 * Holds the mask texture and brush texture id that the base double-exposure pass draws with.
 */
package com.dravelin.libDoubleExposure

import com.dravelin.libProcessor.process.ProcessorModel
import com.dravelin.libRender.texture.TextureWrapper
import java.util.UUID

data class DoubleExposureBaseProcessorModel(
    val mask: TextureWrapper,
    val brushTextureId: String
) : ProcessorModel {

    override fun isCacheable(): Boolean {
        return false
    }

    override fun cacheKey(): String {
        // A fresh random key on every call means no two keys ever match.
        return UUID.randomUUID().toString()
    }


}
