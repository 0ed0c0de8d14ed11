/*
 * Decodes a whole byte array into a Bitmap, returning null when decoding fails.
 */
package com.dravelin.libUtil.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Bitmap decoded from ByteArray
 */
fun ByteArray.toBitmap() : Bitmap? {
    return BitmapFactory.decodeByteArray(this, 0, this.size)
}
