/*
 * States of one uncrop result: a finished bitmap with its texture id and size, still loading, or
 * failed.
 */
package com.dravelin.featureUncrop.results

import android.graphics.Bitmap
import android.util.Size

sealed interface UncropResult {
    data class Success(val image: Bitmap, val textureUuid: String, val textureSize: Size) : UncropResult

    object Loading : UncropResult

    object Failed : UncropResult
}
