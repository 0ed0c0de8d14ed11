/*
 * Implements Imgproc mostly as thin forwarding to OpenCV's imgproc and ximgproc calls. Only asset
 * loading chains steps: it decodes the asset, converts it in place and turns it into a Bitmap.
 */
package com.dravelin.libOpenCv

import android.content.Context
import android.graphics.Bitmap
import com.dravelin.common.render.utils.AssetUtils
import com.dravelin.common.render.utils.AutoCloseableMatWrapper
import com.dravelin.common.render.utils.MatUtils
import javax.inject.Inject
import org.opencv.core.Mat
import org.opencv.core.Rect
import org.opencv.core.Size
import org.opencv.imgproc.CLAHE
import org.opencv.ximgproc.Ximgproc

class DefaultImgproc @Inject constructor() : Imgproc {

    override fun threshold(source: Mat, destination: Mat, threshold: Double) {
        // THRESH_BINARY sets each pixel above threshold to 255 and every other pixel to 0, so with
        // threshold 127, a value of 128 becomes 255 and 127 becomes 0.
        org.opencv.imgproc.Imgproc.threshold(
                source,
                destination,
                threshold,
                255.0, /* maxval */
                org.opencv.imgproc.Imgproc.THRESH_BINARY
        )
    }

    override fun blur(source: Mat, destination: Mat, size: Size) {
        org.opencv.imgproc.Imgproc.blur(source, destination, size)
    }

    override fun convertColor(source: Mat, destination: Mat, code: Int) {
        org.opencv.imgproc.Imgproc.cvtColor(source, destination, code)
    }

    override fun applyCustomFilter(guide: Mat, src: Mat, dst: Mat, radius: Int, eps: Double) {
        Ximgproc.guidedFilter(guide, src, dst, radius, eps)
    }

    override fun resize(src: Mat, dst: Mat, ksize: Size) {
        // Because fx is 0.0 and fy is left at its default, the output size comes from ksize alone.
        org.opencv.imgproc.Imgproc.resize(src, dst, ksize, 0.0)
    }

    override fun createClahe(): CLAHE {
        return org.opencv.imgproc.Imgproc.createCLAHE()
    }

    override fun boundingRect2(input: Mat): Rect {
        return org.opencv.imgproc.Imgproc.boundingRect(input)
    }

    override fun loadBitmapFromAsset(context: Context, path: String): Bitmap {

        val img = AssetUtils.decodeAsset(context, path)
        // The wrapper releases the decoded Mat when the block ends, which happens after toBitmap
        // has returned.
        AutoCloseableMatWrapper(img).use {
            // The conversion runs in place: the decoded Mat is treated as BGR, and the Bitmap is
            // built from RGBA.
            org.opencv.imgproc.Imgproc.cvtColor(img, img, org.opencv.imgproc.Imgproc.COLOR_BGR2RGBA)
            return MatUtils.toBitmap(img)
        }
    }
}
