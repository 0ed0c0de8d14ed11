/*
 * Pastes a replacement face bitmap onto a base bitmap at a given rectangle and returns the result
 * as a new bitmap. On the IO dispatcher, both bitmaps become OpenCV Mats, the replacement is
 * copied into a region view of the base Mat, and the base is converted back to a bitmap before all
 * three Mats are released.
 */
package com.dravelin.featureFaceSwitch.usecases

import android.graphics.Bitmap
import android.graphics.Rect
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libOpenCv.toOpenCvRect
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

class FaceSwapUseCase @Inject constructor(
    private val openCv: OpenCv,
    private val dispatchers: InjectedDispatchers
) {

    suspend fun swap(
        baseImage: Bitmap,
        faceRect: Rect,
        replacementFace: Bitmap
    ): Bitmap {
        return withContext(dispatchers.ioDispatcher) {
            val baseMat = openCv.matFactory.create()
            val replacementMat = openCv.matFactory.create()
            openCv.openCvUtils.bitmapToMat(baseImage, baseMat)
            openCv.openCvUtils.bitmapToMat(replacementFace, replacementMat)

            // submat is a view over baseMat's data, so copying into it writes into the base image;
            // the replacement must already have the rect's size and type, since copyTo otherwise
            // reallocates roi and the base stays unchanged.
            val roi = baseMat.submat(faceRect.toOpenCvRect())
            replacementMat.copyTo(roi)

            // The output takes the full base image size, not the face rect size.
            val newBitmap = Bitmap.createBitmap(
                baseMat.cols(),
                baseMat.rows(),
                Bitmap.Config.ARGB_8888
            )
            openCv.openCvUtils.matToBitmap(baseMat, newBitmap)

            baseMat.release()
            replacementMat.release()
            roi.release()

            return@withContext newBitmap
        }
    }
}
