/*
 * Runs the repository's face detector on a bitmap and expands each face box by defaultRatios. Each
 * expanded box is clipped to the image, and only boxes whose expanded crop passes every registered
 * validator are kept. The result is Valid with the kept boxes, Invalid when none remain, or Error
 * when any step throws, while cancellation propagates. Validators live in a mutable set on the
 * instance, so addValidator calls made before detectFaces decide the filtering.
 */
package com.dravelin.libFaceDetection.usecase

import android.graphics.Bitmap
import android.graphics.Rect
import com.dravelin.common.utils.math.models.RectExpansionRatios
import com.dravelin.libFaceDetection.repository.FaceDetectionRepository
import com.dravelin.libOpenCv.expandRect
import com.dravelin.libOpenCv.intersectRect
import com.dravelin.libOpenCv.toOpenCvRect
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Detects faces in a bitmap and keeps those whose expanded crop box passes all validators.
 */
class FaceDetectionUseCase @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val faceDetectionRepository: FaceDetectionRepository
) {

    /**
     * Adding the same lambda instance twice registers it once. With no validators, all() returns
     * true and every box is kept.
     */
    private val validators = mutableSetOf<(Rect, Bitmap) -> Boolean>()

    sealed interface FaceDetectionResult {
        object Error : FaceDetectionResult

        data class Valid(val boundingBoxList: List<BoundingBox>) : FaceDetectionResult

        object Invalid : FaceDetectionResult
    }

    suspend fun detectFaces(bitmap: Bitmap): FaceDetectionResult {
        return try {
            withContext(dispatchers.getIoDispatcher()) {
                // Covers the whole image and is used to clip each expanded box.
                val bitmapBoundaries = org.opencv.core.Rect(0, 0, bitmap.width, bitmap.height)
                val boundingBoxes = faceDetectionRepository.detectFaces(bitmap)
                    .map { faceBoundingBox ->
                        val expandedRect = faceBoundingBox.toOpenCvRect().expandRect(defaultRatios)
                        expandedRect.intersectRect(bitmapBoundaries, expandedRect)
                        // OpenCV rects use x, y, width and height, while Android Rect takes left,
                        // top, right and bottom. For example, x=10 and width=50 give right=60.
                        BoundingBox(
                            faceBoundingBox,
                            Rect(
                                expandedRect.x,
                                expandedRect.y,
                                expandedRect.x + expandedRect.width,
                                expandedRect.y + expandedRect.height
                            )
                        )
                    }
                    .filter { boundingBox ->
                        validators.all { validator ->
                            validator(boundingBox.cropBoundingBox, bitmap)
                        }
                    }

                // Reached both when the detector finds no faces and when validators reject every
                // box.
                if (boundingBoxes.isEmpty()) {
                    FaceDetectionResult.Invalid
                } else {
                    FaceDetectionResult.Valid(boundingBoxes)
                }
            }
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into an Error result.
            throw exception
        } catch (exception: Exception) {
            Timber.e(exception)
            FaceDetectionResult.Error
        }
    }

    fun addValidator(validator: (Rect, Bitmap) -> Boolean) {
        validators += validator
    }

    companion object {
        private val defaultRatios =
            RectExpansionRatios(
                left = 0.3f,
                top = 0.3f,
                right = 0.3f,
                bottom = 0.3f
            )
    }
}
