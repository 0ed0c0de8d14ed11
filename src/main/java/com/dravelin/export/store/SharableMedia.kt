/*
 * Models the media an export can share: a bitmap with a display copy and caption flag, or a video
 * exposing progress and its eventual Uri as state flows.
 */
package com.dravelin.export.store

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.flow.StateFlow

sealed interface SharableMedia {

    data class SharableBitmap(
        val bitmap: Bitmap,
        val bitmapForDisplay: Bitmap,
        val hasCaption: Boolean,
    ) : SharableMedia

    class SharableVideo
    constructor(
        val placeHolder: Bitmap,
        val loadingProgress: StateFlow<Int>,
        val uri: StateFlow<Uri?>
    ) : SharableMedia {

    }

}
