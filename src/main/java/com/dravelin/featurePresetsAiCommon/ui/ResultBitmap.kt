/*
 * A result image, either plain or paired with a watermarked copy kept alongside the original.
 */
package com.dravelin.featurePresetsAiCommon.ui

import android.graphics.Bitmap

sealed interface ResultBitmap {
    val original: Bitmap

    data class NonWatermarked(override val original: Bitmap) : ResultBitmap
    data class Watermarked(override val original: Bitmap, val watermarked: Bitmap) : ResultBitmap
}
