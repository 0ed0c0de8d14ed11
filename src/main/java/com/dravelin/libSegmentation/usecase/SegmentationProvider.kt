/*
 * Produces MaskGroups for a bitmap. It resizes the bitmap, sends it to the repository for
 * segmentation and background prediction, and builds mask groups from both parts of the response
 * through MaskProvider. The segmentation groups form the base, and the background groups override
 * only the background and backgroundRemoval fields. The resize factor is attached last as
 * scaleFactor.
 */
package com.dravelin.libSegmentation.usecase

import android.graphics.Bitmap
import com.dravelin.libAiNetwork.model.Mask
import com.dravelin.libAiNetwork.model.MaskGroups
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libSegmentation.model.MaskLegendGroups
import com.dravelin.libSegmentation.process.MaskProvider
import com.dravelin.libUtil.mat.ResizerUseCase
import javax.inject.Inject
import timber.log.Timber

class SegmentationProvider @Inject constructor(
    private val repository: PredictSyncRepository,
    private val maskProvider: MaskProvider,
    private val resizerUseCase: ResizerUseCase
) {
    suspend fun fetchMaskGroups(bitmap: Bitmap): Result<MaskGroups> {
        // fitBitmap returns the resized bitmap together with scaledDownBy. That factor is stored
        // on the result so that masks can be related back to the input size.
        val resize = resizerUseCase.fitBitmap(bitmap)

        val response = repository.segmentationAndBackground(resize.bitmap)
        // For an Error response its error is returned as the failure. Any other non-Success
        // response gets a generic exception.
        val result = (response as? NetworkResponse.Success)?.value ?: return Result.failure(
            (response as? NetworkResponse.Error)?.error ?: Exception("Unknown error")
        )
        // This call is outside the try block, so an exception thrown while building the
        // segmentation groups propagates out of fetchMaskGroups instead of becoming a
        // Result.failure.
        var maskUrls: MaskGroups? = createMaskGroups(result.segmentation)
        // background masks are optional; a failure is logged and the segmentation masks are kept
        try {
            val backgroundMaskUrls =
                maskProvider.createMaskGroups(
                    MaskLegendGroups(result.background, maskProvider.maskDefinition),
                    result.background.uri
                )
            // If the segmentation groups are null, the background groups are used whole.
            maskUrls = maskUrls?.copy(
                background = backgroundMaskUrls.background,
                backgroundRemoval = backgroundMaskUrls.backgroundRemoval
            ) ?: backgroundMaskUrls
        } catch (e: Exception) {
            Timber.d(e)
        }
        // maskUrls is null only when the segmentation groups were null and the background step
        // also failed.
        return if (maskUrls != null) {
            Result.success(maskUrls.copy(scaleFactor = resize.scaledDownBy))
        } else {
            Result.failure(IllegalStateException("No maskGroup found"))
        }
    }

    /**
     * The legend groups are built with the provider's shared maskDefinition, paired with the
     * mask's own uri.
     */
    private suspend fun createMaskGroups(data: Mask) = maskProvider.createMaskGroups(
        MaskLegendGroups(data, maskProvider.maskDefinition),
        data.uri
    )
}
