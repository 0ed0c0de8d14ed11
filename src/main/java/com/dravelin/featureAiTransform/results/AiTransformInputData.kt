package com.dravelin.featureAiTransform.results

import android.graphics.Bitmap

/**
 * Each subclass overrides both properties and passes the same values to the base.
 */
sealed class AiTransformInputData(
    open val originalBitmap: Bitmap,
    open val mask: Bitmap
) {
    /**
     * input data which was based on the texture prompt.
     */
    data class Prompt(
        override val originalBitmap: Bitmap,
        override val mask: Bitmap,
        val textureId: String,
        val prompt: String
    ) : AiTransformInputData(
        originalBitmap,
        mask
    )

    /**
     * input data which was based on selected source object.
     */
    data class Prop(
        override val originalBitmap: Bitmap,
        override val mask: Bitmap,
        val textureId: String,
        val propId: String,
    ) : AiTransformInputData(originalBitmap, mask)
}
