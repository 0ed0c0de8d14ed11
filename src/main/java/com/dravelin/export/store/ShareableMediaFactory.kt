/*
 * Pairs the original bitmap with a fitted display copy made by the resizer.
 */
package com.dravelin.export.store

import android.graphics.Bitmap
import com.dravelin.libUtil.mat.ResizerUseCase
import javax.inject.Inject

/** Creates [SharableMedia.SharableBitmap]s with a resized copy for display. */
class ShareableMediaFactory @Inject constructor (
    val resizerUseCase: ResizerUseCase){

    fun createSharableBitmap (bitmap: Bitmap, hasCaption: Boolean): SharableMedia.SharableBitmap {
        // Recycling is turned off because the original stays in use as the full-size bitmap next
        // to this smaller copy.
        val smallBitmap = resizerUseCase.fitBitmap(bitmap, shouldRecycleOriginal = false).bitmap
        return SharableMedia.SharableBitmap(
            bitmap = bitmap,
            bitmapForDisplay = smallBitmap,
            hasCaption = hasCaption,
        )
    }
}
