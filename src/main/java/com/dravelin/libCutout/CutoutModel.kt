package com.dravelin.libCutout

import com.dravelin.libProcessor.process.ProcessorModel
import com.dravelin.libRender.texture.TextureWrapper

import java.util.UUID

/**
 * CutoutModel represents the Cutout filter model.
 * It contains the feather value, the cutout mask, the segmentation, the brush texture id
 * and whether the cutout is inverted.
 */
data class CutoutModel(
    val feather: Float = 0.0f,
    val mask: TextureWrapper?,
    val segmentation: String? = null,
    val brushTextureId: String = "",
    val inverse: Boolean = false
) : ProcessorModel {
    // A new id is generated on every access.
    override val uuid: String
        get() = UUID.randomUUID().toString()

    override val hasAlpha: Boolean
        get() = false

    /**
     * Built from the data-class toString, so the key changes whenever any constructor field's
     * string form changes.
     */
    override fun cacheKey() = toString()
}
