/*
 * Checks an image by running face detection and judging the number of detected boxes against the
 * bounds in Params. Construction adds the size and box-inside-image validators to the injected use
 * case, so they are in place before any verify call.
 */
package com.dravelin.libImageVerification.face

import android.graphics.Bitmap
import com.dravelin.libFaceDetection.usecase.FaceDetectionUseCase
import com.dravelin.libFaceDetection.usecase.boxInsideImageValidator
import com.dravelin.libFaceDetection.usecase.sizeValidator
import com.dravelin.libImageVerification.base.ImageVerifier
import javax.inject.Inject

class FaceVerifier @Inject constructor(private val faceDetectionUseCase: FaceDetectionUseCase) : ImageVerifier<FaceVerifier.Params> {

    companion object {}

    data class Params(
        val minFaceCount: Int = 0,
        val maxFaceCount: Int = Int.MAX_VALUE,
        val minFaceSizePx: Int = 128
    )

    init {
        faceDetectionUseCase.addValidator(sizeValidator)
        faceDetectionUseCase.addValidator(boxInsideImageValidator)
    }

    override suspend fun verify(bitmap: Bitmap, params: Params): ImageVerifier.VerificationResult {
        return when (val result = faceDetectionUseCase.detectFaces(bitmap)) {
            is FaceDetectionUseCase.FaceDetectionResult.Valid -> {
                val faceCount = result.boundingBoxList.size
                // Both bounds are inclusive: with minFaceCount 1 and maxFaceCount 1, one box
                // passes while zero or two boxes fail.
                if (faceCount > params.maxFaceCount || faceCount < params.minFaceCount) {
                    ImageVerifier.VerificationResult.Fail.INSTANCE
                } else {
                    ImageVerifier.VerificationResult.Pass.INSTANCE
                }
            }
            // Invalid and Error detection results both map to Error, not Fail.
            FaceDetectionUseCase.FaceDetectionResult.Invalid, FaceDetectionUseCase.FaceDetectionResult.Error -> ImageVerifier.VerificationResult.Error.INSTANCE
        }
    }
}
