package com.dravelin.libUtil.bitmap

import android.graphics.Bitmap
import android.util.Base64
import android.util.Size
import java.io.ByteArrayOutputStream

fun Bitmap.toSize(): Size = Size(width, height)

/** The bitmap as a PNG (keeping its transparency), Base64-encoded on one line. */
fun Bitmap.toBase64(): String {
    val bytes = ByteArrayOutputStream().use {
        compress(Bitmap.CompressFormat.PNG, 100, it)
        it.toByteArray()
    }
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}
