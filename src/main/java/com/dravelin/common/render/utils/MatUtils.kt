package com.dravelin.common.render.utils

import android.graphics.Bitmap
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * Opencv Mat related utility methods
 */
object MatUtils {
    /**
     * Converts a color image to gray scale image. If the image is already gray will return the
     * image.
     */
    @JvmStatic
    fun toGray(image: Mat): Mat {
        val channels = image.channels()
        return when (channels) {
            1 -> {
                // This returns the same instance, not a copy, so changes to the result also change
                // the input.
                image
            }
            // This assumes RGB channel order. BGR input would weight red and blue swapped.
            3 -> {
                val grayImage = Mat()
                Imgproc.cvtColor(image, grayImage, Imgproc.COLOR_RGB2GRAY)
                grayImage
            }
            4 -> {
                val grayImage = Mat()
                Imgproc.cvtColor(image, grayImage, Imgproc.COLOR_RGBA2GRAY)
                grayImage
            }
            else -> {
                // Only 1, 3 or 4 channels are accepted.
                throw IllegalArgumentException("Image has $channels which is illegal")
            }
        }
    }

    /**
     * Converts a color Mat to a bitmap instance.
     */
    @JvmStatic
    fun toBitmap(image: Mat): Bitmap {
        val bitmap = Bitmap.createBitmap(image.width(), image.height(), Bitmap.Config.ARGB_8888)
        // true premultiplies colour by alpha while copying into the bitmap.
        Utils.matToBitmap(image, bitmap, true)
        return bitmap
    }
}
