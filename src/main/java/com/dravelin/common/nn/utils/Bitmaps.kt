package com.dravelin.common.nn.utils

import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Network input and output buffers for bitmaps: direct, in native order, floats. */
object Bitmaps {
    /** The bitmap's red, green and blue, pixel by pixel from the top row, each divided by [normalizer]. */
    fun bitmapToByteBuffer(bitmap: Bitmap, normalizer: Float): ByteBuffer {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val buffer = ByteBuffer.allocateDirect(pixels.size * 3 * 4).order(ByteOrder.nativeOrder())
        for (pixel in pixels) {
            buffer.putFloat((pixel shr 16 and 0xff) / normalizer)
            buffer.putFloat((pixel shr 8 and 0xff) / normalizer)
            buffer.putFloat((pixel and 0xff) / normalizer)
        }
        return buffer.apply { rewind() }
    }

    /** Room for [outputNumberOfClasses] floats for each pixel of [targetBitmap]. */
    fun allocateOutputBuffer(targetBitmap: Bitmap, outputNumberOfClasses: Int): ByteBuffer =
        ByteBuffer.allocateDirect(targetBitmap.width * targetBitmap.height * outputNumberOfClasses * 4)
            .order(ByteOrder.nativeOrder())
}
