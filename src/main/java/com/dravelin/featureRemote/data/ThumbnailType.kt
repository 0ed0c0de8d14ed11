/*
 * Tags a thumbnail by its source; the covariant T lets every case pass as ThumbnailType<*>, while
 * value holds the payload, or null for None.
 */
package com.dravelin.featureRemote.data

import android.graphics.Bitmap

sealed class ThumbnailType<out T>(val value: T) {
    object None : ThumbnailType<Nothing?>(null)
    data class Local(val id: Int) : ThumbnailType<Int>(id)
    data class Web(val url: String) : ThumbnailType<String>(url)
    data class BitmapImage(val bitmap: Bitmap) : ThumbnailType<Bitmap>(bitmap)
}
