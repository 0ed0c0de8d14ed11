/*
 * Models one generated-image result as either still loading or finished, with both states sharing
 * the uuid, prompt, style, aspect and variations-button fields. Success holds the original bitmap
 * plus an optional upscaled copy, and displayBitmap decides which one is shown.
 */
package com.dravelin.text2image.results

import android.graphics.Bitmap
import com.dravelin.text2image.aspects.AspectRatio
import com.dravelin.text2image.face.FaceDto
import com.dravelin.text2image.style.StyleDto

/**
 * The base fields are open so that each data subclass overrides them as constructor properties,
 * which makes them part of that subclass's equals, hashCode and copy.
 */
sealed class ResultDto(
    open val uuid: String,
    open val prompt: String,
    open val style: StyleDto?,
    open val aspect: AspectRatio,
    open val variationsButton: VariationsButton
) {

    data class Loading(
        override val uuid: String,
        override val prompt: String,
        val face: FaceDto?,
        override val style: StyleDto?,
        override val aspect: AspectRatio,
        override val variationsButton: VariationsButton
    ) : ResultDto(uuid, prompt, style, aspect, variationsButton)

    data class Success(
        override val uuid: String,
        override val prompt: String,
        val face: FaceDto?,
        override val style: StyleDto?,
        override val aspect: AspectRatio,
        override val variationsButton: VariationsButton,
        val upscaled: Upscaled,
        val originalBitmap: Bitmap,
        val serverImageFileId: String?,
    ) :
        ResultDto(uuid, prompt, style, aspect, variationsButton) {

        /**
         * Builds a fresh result straight from generation: variations are ENABLED and upscaled is
         * None, so displayBitmap returns originalBitmap.
         */
        constructor(
            uuid: String,
            prompt: String,
            face: FaceDto?,
            style: StyleDto?,
            aspect: AspectRatio,
            originalBitmap: Bitmap,
            serverImageFileId: String?,
        ) : this(
            uuid = uuid,
            prompt = prompt,
            face = face,
            style = style,
            aspect = aspect,
            variationsButton = VariationsButton.ENABLED,
            upscaled = Upscaled.None,
            originalBitmap = originalBitmap,
            serverImageFileId = serverImageFileId
        )

        /**
         * Returns the upscaled bitmap only when upscaled is a Result with isEnabled true; None, or
         * Result(bitmap, isEnabled = false), falls back to originalBitmap.
         */
        val displayBitmap: Bitmap
            get() = (upscaled as? Upscaled.Result)?.takeIf { it.isEnabled }?.bitmap ?: originalBitmap

        /**
         * Result keeps the upscaled bitmap even while isEnabled is false, so toggling isEnabled
         * switches between the two images without discarding the upscale.
         */
        sealed interface Upscaled {
            object None : Upscaled
            data class Result(
                val bitmap: Bitmap,
                val isEnabled: Boolean,
            ) : Upscaled
        }
    }
}
