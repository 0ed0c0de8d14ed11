/*
 * Finds face bounding boxes in a bitmap with ML Kit. The bitmap is first passed with MAX_SIDE to
 * the resizer, then run through a lazily built accurate-mode detector with landmarks and
 * classification off. Each returned box is multiplied by the resizer's scaledDownBy factor before
 * being returned. Any failure is logged and rethrown to the caller.
 */
package com.dravelin.libFaceDetection.data

import android.graphics.Bitmap
import android.graphics.Rect
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.dravelin.libFaceDetection.repository.FaceDetectionRepository
import com.dravelin.libUtil.mat.ResizerUseCase
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class MLKitFaceDetectionRepository @Inject constructor(
    private val resizerUseCase: ResizerUseCase
): FaceDetectionRepository {
    /**
     * Created on first use, so no detector client exists until detectFaces first runs.
     */
    private val faceDetector by lazy {
        val builder = FaceDetectorOptions.Builder()
        builder.setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
        builder.setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
        builder.setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
        FaceDetection.getClient(builder.build())
    }

    override suspend fun detectFaces(bitmap: Bitmap): List<Rect> {
        val maxBitmap = MAX_SIDE

        val mlKitScaledResult = resizerUseCase.fitBitmap(bitmap, maxBitmap)
        val bitmapScaledToT = mlKitScaledResult.bitmap
        val scaledDownBy = mlKitScaledResult.scaledDownBy

        return try {
            // Rotation 0 treats the resized bitmap as already upright.
            val img = InputImage.fromBitmap(bitmapScaledToT, 0)

            // Suspends until the detection task completes; a failed task surfaces here as an
            // exception.
            val faces = faceDetector.process(img).await()
            // Example: with scaledDownBy 2.0, a box left of 100 becomes 200; toInt drops any
            // fraction.
            faces?.map {
                val frame = it.boundingBox
                Rect(
                    (frame.left * scaledDownBy).toInt(),
                    (frame.top * scaledDownBy).toInt(),
                    (frame.right * scaledDownBy).toInt(),
                    (frame.bottom * scaledDownBy).toInt()
                )
            } ?: emptyList()
        } catch (e: MlKitException) {
            // Both catch branches log and then rethrow, so callers still receive the original
            // exception.
            Timber.e(e)
            throw e
        } catch (e: Exception){
            Timber.e(e)
            throw e
        }
    }

    companion object {
        private const val MAX_SIDE = 1300
    }
}
