/*
 * Models one result slot as either a loading placeholder, which keeps its aspect ratio, or a ready
 * bitmap with selection and upscale flags; both share an id and a variations button state.
 */
package com.dravelin.text2image.results

import android.graphics.Bitmap
import com.dravelin.text2image.aspects.AspectRatio

/** Represent a single text2image result UI. */
sealed class ResultUiModel {
    abstract val uuid: String
    abstract val variationsButton: VariationsButton

    data class Loading(
        override val uuid: String,
        override val variationsButton: VariationsButton,
        val aspectRatio: AspectRatio,
    ) : ResultUiModel()

    data class Ready private constructor(
        override val uuid: String,
        override val variationsButton: VariationsButton,
        val bitmap: Bitmap,
        val isSelected: Boolean,
        /** Indicates if this is an upscaled result. */
        val isUpscaled: Boolean,
    ) : ResultUiModel() {
        /**
         * Callers building a Ready through this constructor always get an ENABLED variations
         * button, since the full constructor is private.
         */
        constructor(
            uuid: String,
            bitmap: Bitmap,
            isSelected: Boolean,
            isUpscaled: Boolean,
        ) : this(uuid, VariationsButton.ENABLED, bitmap, isSelected, isUpscaled)
    }
}
