/*
 * Builds and sends an AI object-replacement request from an original bitmap and a mask matrix.
 * callAiTransform first makes sure three things exist on the server, in this order: the fitted
 * source image upload, the mask upload and a panoptic segmentation run. It stops at the first step
 * that fails and returns that step's error. The ids from these steps are cached in instance
 * fields, so later calls on the same instance only redo steps that have not yet succeeded. The
 * final request combines these ids with either a text prompt or a preset.
 */
package com.dravelin.featureAiTransform.usecases

import android.graphics.Bitmap
import com.dravelin.featureAiTransform.analytics.AiTransformAnalytics
import com.dravelin.featureAiTransform.results.AiTransformInputData
import com.dravelin.libAiNetwork.model.AiFeatureMultiResult
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictHybridRepository
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.predict.UploadedFile
import com.dravelin.libOpenCv.Imgcodecs
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.mat.ResizerUseCase
import org.opencv.core.Mat
import javax.inject.Inject

class AiTransformNetworkUseCase @Inject constructor(
    private val predictRepository: PredictHybridRepository,
    private val predictSyncRepository: PredictSyncRepository,
    private val resizerUseCase: ResizerUseCase,
    private val analytics: AiTransformAnalytics,
    private val fileHandler: FileHandler,
    private val imgcodecs: Imgcodecs
) {
    // Ids of finished uploads are kept so later calls skip those steps.
    private var maskUploadId: String? = null
    /**
     * Set by ensureBitmapResultUploaded; while it is null, resizeInputBitmap sends the bitmap
     * inline instead.
     */
    private var bitmapUploadId: String? = null
    /**
     * These hold the mask and legend file ids from the last successful segmentation, and both must
     * be non-null to skip rerunning it.
     */
    private var panopticFileIdA: String? = null
    private var panopticFileIdB: String? = null

    suspend fun callAiTransform(
        data: AiTransformInputData,
        mat: Mat,
    ): NetworkResponse<AiFeatureMultiResult> {
        // Each ensure step returns an error to end the call early, so the replace request is only
        // reached once all cached ids are in place.
        ensureBitmapResultUploaded(data)?.let { return it }
        ensureMaskUploaded(mat)?.let { return it }
        ensurePanopticRun(data)?.let { return it }
        // ensureMaskUploaded has just returned null, so maskUploadId is normally set here; the
        // elvis branch falls back to a generic error.
        val resultId = (maskUploadId
            ?: return NetworkResponse.Error(AiNetworkError.GenericError(null)))
        // ensureBitmapResultUploaded succeeded, so bitmapUploadId is set and this yields null; the
        // uploaded image is referenced through imageId instead.
        val resultBitmap = resizeInputBitmap(data)

        return when (data) {
            is AiTransformInputData.Prompt -> {
                predictRepository.replaceObject(
                    maskId = resultId,
                    bitmap = resultBitmap,
                    imageId = bitmapUploadId,
                    m2fMasksId = panopticFileIdA!!,
                    m2fInfoId = panopticFileIdB!!,
                    requestCount = 3,
                    textPrompt = data.prompt,
                    preset = null,
                    tag = analytics.mainFlowId?.toString(),
                )
            }

            is AiTransformInputData.Prop -> {
                // This is the same request as the Prompt branch, except that the preset carries
                // propId and no text prompt is sent.
                predictRepository.replaceObject(
                    maskId = resultId,
                    bitmap = resultBitmap,
                    imageId = bitmapUploadId,
                    m2fMasksId = panopticFileIdA!!,
                    m2fInfoId = panopticFileIdB!!,
                    requestCount = 3,
                    textPrompt = null,
                    preset = data.propId,
                    tag = analytics.mainFlowId?.toString(),
                )
            }
        }
    }

    suspend fun runPanopticSegmentation(bitmap: Bitmap) =
        predictSyncRepository.panopticSegmentation(bitmap, analytics.mainFlowId.toString())
            .also {
                // A failed response leaves the cached ids untouched, so a later ensurePanopticRun
                // retries.
                if (it is NetworkResponse.Success) {
                    val ids = it.value
                    panopticFileIdA = ids.maskFileId
                    panopticFileIdB = ids.legendFileId
                }
            }

    suspend fun ensureBitmapResultUploaded(data: AiTransformInputData): NetworkResponse.Error? {
        if (bitmapUploadId == null) {
            bitmapUploadId =
                uploadBitmap(resizerUseCase.fitBitmap(data.originalBitmap).bitmap).onFailure {
                    return NetworkResponse.Error(AiNetworkError.GenericError(null))
                }.getOrThrow()
        }
        return null
    }

    suspend fun ensureMaskUploaded(mat: Mat): NetworkResponse.Error? {
        if (maskUploadId == null) {
            when (val response = uploadMask(mat)) {
                is NetworkResponse.Success -> maskUploadId = response.value.fileId
                is NetworkResponse.Error -> return response
            }
        }
        return null
    }

    suspend fun ensurePanopticRun(data: AiTransformInputData): NetworkResponse.Error? {
        if (panopticFileIdA == null || panopticFileIdB == null) {
            val bitmap = resizerUseCase.fitBitmap(data.originalBitmap).bitmap
            // On success runPanopticSegmentation has already stored both ids, so nothing more is
            // needed.
            when (val response = runPanopticSegmentation(bitmap)) {
                is NetworkResponse.Success -> Unit
                is NetworkResponse.Error -> {
                    return response
                }
            }
        }
        return null
    }

    fun resizeInputBitmap(data: AiTransformInputData): Bitmap? {
        return if (bitmapUploadId == null) {
            resizerUseCase.fitBitmap(data.originalBitmap).bitmap
        } else {
            null
        }
    }

    suspend fun uploadBitmap(bitmap: Bitmap): Result<String> {
        return try {
            // The bitmap is fitted again before the upload. Any exception from fitting or
            // uploading becomes a failed Result instead of propagating.
            val resizeBitmapResult = resizerUseCase.fitBitmap(bitmap)
            val result = predictRepository.uploadImage(
                resizeBitmapResult.bitmap,
                AI_NETWORK_FEATURE_NAME,
                analytics.mainFlowId.toString(),
            )
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun uploadMask(mat: Mat): NetworkResponse<UploadedFile> {
        // The mask is written as a PNG and its bytes are uploaded; a null from createFile throws
        // here.
        val maskFile = fileHandler.createFile("mask", ".png")!!
        imgcodecs.write(mat, maskFile)
        return predictRepository.uploadFile(
            maskFile.readBytes(),
            AI_NETWORK_FEATURE_NAME,
            analytics.mainFlowId.toString(),
        )
    }

    companion object {
        /**
         * This name is sent with every image and mask upload.
         */
        private const val AI_NETWORK_FEATURE_NAME = "ai_transform"
    }
}
