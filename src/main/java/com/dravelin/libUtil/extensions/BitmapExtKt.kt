/*
 * Converts bitmaps to an OpenCV Mat or to compressed bytes, and fingerprints them with SHA-256
 * over a sampled pixel grid.
 */
@file:JvmName("BitmapExtKt")

package com.dravelin.libUtil.extensions

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import org.opencv.android.Utils
import org.opencv.core.Mat

/**
 * Gets a [Mat] object representing an RGBA image.
 *
 * The returned mat must be released explicitly by the caller, i.e. myMat.release()
 */
@Deprecated("The method can crash if the bitmap is too big. The Utils.a is implemented in Java with ByteBuffers")
fun Bitmap.toMat(): Mat {
    check(!isRecycled) { "Can't convert a recycled Bitmap to Mat" }

    val mat = Mat()
    Utils.bitmapToMat(this, mat)
    return mat
}

fun Bitmap.compressToBytes(format: Bitmap.CompressFormat, quality: Int): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    compress(format, quality, byteArrayOutputStream)
    return byteArrayOutputStream.toByteArray()
}

fun Bitmap.hash(): String {
    val digest = MessageDigest.getInstance("SHA-256")
    // Samples every 10th pixel in both directions
    for (y in 0 until height step 10) {
        // A 25x12 bitmap samples x at 0, 10, 20 and y at 0, 10, i.e. 6 pixels; pixels between
        // samples do not affect the hash.
        for (x in 0 until width step 10) {
            val pixel = getPixel(x, y)
            // Each ARGB int is split into bytes, most significant first, e.g. 0xFF102030 gives FF
            // 10 20 30.
            val pixelBytes = byteArrayOf(
                (pixel shr 24 and 0xff).toByte(),
                (pixel shr 16 and 0xff).toByte(),
                (pixel shr 8 and 0xff).toByte(),
                (pixel and 0xff).toByte()
            )
            digest.update(pixelBytes)
        }
    }
    // Each digest byte becomes two lowercase hex digits, giving a 64-character string.
    return digest.digest().joinToString("") {
        "%02x".format(it)
    }
}
