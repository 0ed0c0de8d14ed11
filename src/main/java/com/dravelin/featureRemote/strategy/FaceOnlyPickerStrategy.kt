/*
 * Decides whether a picked bitmap is usable by running it through a verifier set that checks its
 * face count against the range from getPickerInfo, which is fixed at exactly one face.
 */
package com.dravelin.featureRemote.strategy

import android.graphics.Bitmap

import com.dravelin.featureRemote.R
import com.dravelin.libImageVerification.base.CompositeVerifier
import com.dravelin.libImageVerification.base.VerifiableOperation
import com.dravelin.libImageVerification.face.FaceVerifier

import javax.inject.Inject

class FaceOnlyPickerStrategy @Inject constructor(
    private val faceVerifier: FaceVerifier
) : ImagePickerStrategy {

    /**
     * Built on first use. The face check joins the set only when maxFaceCount is above zero;
     * otherwise the set is empty.
     */
    private val compositeVerifier by lazy {
        val faceVerifierOp = VerifiableOperation {
            faceVerifier.verify(
                it, FaceVerifier.Params(
                    getPickerInfo().minFaceCount,
                    getPickerInfo().maxFaceCount
                )
            )
        }.takeIf { getPickerInfo().maxFaceCount > 0 }
        CompositeVerifier(setOfNotNull(faceVerifierOp))
    }

    override fun getPickerInfo(): ImagePickerInfo {
        return ImagePickerInfo(minFaceCount = 1, maxFaceCount = 1)
    }

    override fun getTitleRes(): Int = R.string.face_picker_title

    override fun getSubtitleRes(): Int = R.string.face_picker_subtitle

    override suspend fun isValidImage(bitmap: Bitmap?): Boolean {
        if (bitmap == null) { // No bitmap, invalid image.
            return false
        }

        val verificationResult = compositeVerifier.verify(bitmap)
        // A null bitmap, or any result other than Pass, counts as invalid.
        return verificationResult == CompositeVerifier.VerificationResult.Pass
    }
}
