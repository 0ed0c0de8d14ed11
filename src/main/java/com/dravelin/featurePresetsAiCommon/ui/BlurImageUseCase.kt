package com.dravelin.featurePresetsAiCommon.ui

import android.graphics.Bitmap
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.opencv.core.Size

class BlurImageUseCase @Inject constructor(
        private val openCv: OpenCv,
        private val dispatchers: InjectedDispatchers
) {

    /**
     * Runs on the IO dispatcher and returns a new ARGB_8888 bitmap.
     */
    suspend fun applyBlur(bitmap: Bitmap, blurValue: Double): Bitmap = withContext(dispatchers.ioDispatcher) {
        // Convert Bitmap to Mat (source color image)
        val src = openCv.matFactory.create().also { openCv.openCvUtils.bitmapToMat(bitmap, it) }

        // Prepare destination Mat (output image)
        val dest = openCv.matFactory.create()

        // Kernel size derived from the blur value
        val kernelSize = blurValue * 2 + 1

        // Apply the blur
        openCv.imgproc.blur(src, dest, Size(kernelSize, kernelSize))

        // Prepare the result bitmap with the blurred Mat's dimensions
        val resultBitmap = Bitmap.createBitmap(dest.cols(), dest.rows(), Bitmap.Config.ARGB_8888)

        // Convert the blurred Mat back to Bitmap
        openCv.openCvUtils.matToBitmap(dest, resultBitmap)
        src.release()
        dest.release()
        resultBitmap // Return the blurred bitmap
    }
}
