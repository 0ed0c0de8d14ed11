/*
 * Implements OpenCvUtils through OpenCV's Android Utils conversions. matToBitmap passes false, so
 * alpha is not premultiplied when the Bitmap is written.
 */
package com.dravelin.libOpenCv

import android.graphics.Bitmap
import javax.inject.Inject
import org.opencv.android.Utils
import org.opencv.core.Mat

class DefaultOpenCvUtils @Inject constructor() : OpenCvUtils {

    override fun bitmapToMat(bitmap: Bitmap, output: Mat) {
        Utils.bitmapToMat(bitmap, output)
    }

    override fun matToBitmap(mat: Mat, output: Bitmap) {
        Utils.matToBitmap(mat, output, false /*premultiplyAlpha*/)
    }
}
