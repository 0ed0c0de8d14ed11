/*
 * Runs face detection on a background dispatcher, widens each face box by the expansion ratios,
 * clips it to the image and keeps only boxes that pass every validator. The result is Valid with
 * the kept boxes, Invalid when none survive, or Error when any step throws.
 */
package com.dravelin.featureFaceSwitch.usecases

import android.graphics.Bitmap
import android.graphics.Rect
import com.dravelin.common.utils.math.models.RectExpansionRatios
import com.dravelin.featureFaceSwitch.models.BoundingBox
import com.dravelin.libFaceDetection.repository.FaceDetectionRepository
import com.dravelin.libOpenCv.expand
import com.dravelin.libOpenCv.intersect
import com.dravelin.libOpenCv.toCvRect
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.opencv.core.Rect as OpenCvRect
import timber.log.Timber

class FaceDetectionUseCase @Inject constructor(
        private val dispatchers: InjectedDispatchers,
        private val faceDetectionRepository: FaceDetectionRepository
) {
    interface FaceDetectionResult {
        data class Valid(val boundingBoxList: List<BoundingBox>) : FaceDetectionResult
        object Invalid : FaceDetectionResult
        object Error : FaceDetectionResult
    }

    /**
     * Checks run in insertion order on each crop box, and the first rejection ends the check for
     * that box. An empty set lets every box pass.
     */
    val validators = LinkedHashSet<(Rect, Bitmap) -> Boolean>()

    suspend fun detectFaces(bitmap: Bitmap): FaceDetectionResult = try {
        withContext(dispatchers.background) {
            val boundingBoxes = faceDetectionRepository.detectFaces(bitmap)
                    .map { faceBoundingBox ->

                        // Expand the detected face and clamp it to the image bounds.
                        val sourceRect = faceBoundingBox.toCvRect()
                        val bitmapRect = OpenCvRect(0, 0, bitmap.width, bitmap.height)
                        val boundingBox = sourceRect.expand(DEFAULT_EXPANSION_RATIOS)
                                .also { it.intersect(bitmapRect, it) }
                                .let { Rect(it.x, it.y, it.x + it.width, it.y + it.height) }

                        BoundingBox(faceBoundingBox = faceBoundingBox, cropBoundingBox = boundingBox)
                    }
                    .filter { box -> validators.all { it.invoke(box.cropBoundingBox, bitmap) } }
            // No detected faces and all boxes rejected both give Invalid, not Error.
            if (boundingBoxes.isNotEmpty()) {
                FaceDetectionResult.Valid(boundingBoxList = boundingBoxes)
            } else {
                FaceDetectionResult.Invalid
            }
        }
    } catch (e: Exception) {
        // Exceptions from detection, expansion or a validator are logged and returned as Error
        // rather than thrown.
        Timber.e(e)
        FaceDetectionResult.Error
    }

    companion object {
        val DEFAULT_EXPANSION_RATIOS = RectExpansionRatios(0.30f, 0.30f, 0.30f, 0.30f)
    }
}
