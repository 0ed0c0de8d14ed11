/*
 * Copies a rectangle out of a bitmap into a new ARGB_8888 bitmap on the IO dispatcher. It converts
 * the bitmap to an OpenCV matrix, takes a submatrix for the rect and converts that back. Nested
 * finally blocks release both matrices, and any failure is logged and rethrown.
 */
package com.dravelin.libFaceDetection.usecase

import android.graphics.Bitmap
import android.graphics.Rect
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libOpenCv.toOpenCvRect
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Crops a bitmap using given Rect.
 */
class FaceCropUseCase @Inject constructor(
    private val openCv: OpenCv,
    private val dispatchers: InjectedDispatchers
) {

    suspend fun crop(bitmap: Bitmap, rect: Rect): Bitmap {
        return try {
            withContext(dispatchers.getIoDispatcher()) {
                val imageMat = openCv.matFactory.create()
                try {
                    openCv.openCvUtils.bitmapToMat(bitmap, imageMat)
                    // The rect must lie within the bitmap for submat to succeed; this view is
                    // released before imageMat.
                    val result = imageMat.submat(rect.toOpenCvRect())
                    try {
                        val outputBitmap = Bitmap.createBitmap(
                            result.cols(),
                            result.rows(),
                            Bitmap.Config.ARGB_8888
                        )
                        openCv.openCvUtils.matToBitmap(result, outputBitmap)
                        outputBitmap
                    } finally {
                        result.release()
                    }
                } finally {
                    imageMat.release()
                }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown along with every other exception, so callers still see the
            // failure.
            Timber.e(exception)
            throw exception
        }
    }
}
