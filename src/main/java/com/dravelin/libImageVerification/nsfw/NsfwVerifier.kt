/*
 * Screens an image with the remote safety check: the bitmap goes through resizerUseCase.fitBitmap
 * with 1000, then to repository.safetyChecker with the Params process name and flow id, and the
 * response becomes Pass, Fail or Error.
 */
package com.dravelin.libImageVerification.nsfw

import android.graphics.Bitmap
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libImageVerification.base.ImageVerifier
import com.dravelin.libUtil.mat.ResizerUseCase
import javax.inject.Inject

class NsfwVerifier @Inject constructor(
    private val repository: PredictSyncRepository,
    private val resizerUseCase: ResizerUseCase
) : ImageVerifier<NsfwVerifier.Params> {

    data class Params(
        val processName: String = "faceswap.initial_import",
        val sourceFlowId: String
    )

    override suspend fun verify(bitmap: Bitmap, params: Params): ImageVerifier.VerificationResult {
        val resized = resizerUseCase.fitBitmap(bitmap, 1000).bitmap
        return when (val result = repository.safetyChecker(resized, params.processName, params.sourceFlowId)) {
            is NetworkResponse.Error -> ImageVerifier.VerificationResult.Error.INSTANCE
            is NetworkResponse.Success -> {
                // Only isSuitable == true passes; a null body or a null or false flag gives Fail,
                // unlike a network Error.
                if (result.value?.isSuitable == true) {
                    ImageVerifier.VerificationResult.Pass.INSTANCE
                } else {
                    ImageVerifier.VerificationResult.Fail.INSTANCE
                }
            }
        }
    }
}
