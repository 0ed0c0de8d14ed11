/*
 * Runs one AI preset request and turns the predict response into a result bitmap, optionally
 * stamped with watermarks. fetchAi gets request parameters, calls the predict repository and
 * passes the response to toResultResponse. Any exception on that path becomes a
 * NetworkResponse.Error instead of escaping. A successful response records the server's image ids
 * in currentInputData and resultInputData, which later calls on the same instance share. The
 * companion object computes outpainting canvas geometry without touching instance state.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import android.util.SizeF
import com.dravelin.export.store.WaterMarkOnBitmapGenerator
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.model.Watermark
import com.dravelin.featurePresetsAiCommon.ui.ResultBitmap
import com.dravelin.libAiNetwork.model.AiFeatureResult
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.ratelimit.ShouldQueueUseCase
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.uuid.UUIDProvider
import java.io.ByteArrayInputStream
import java.util.concurrent.CancellationException
import org.json.JSONObject
import timber.log.Timber

class DefaultPresetsAiFetchUseCase : PresetsAiFetchUseCase {

    private lateinit var bitmapRetriever: BitmapRetriever
    private lateinit var uuidProvider: UUIDProvider
    private lateinit var fileHandler: FileHandler
    private lateinit var resizerUseCase: ResizerUseCase

    private lateinit var shouldQueueUseCase: ShouldQueueUseCase
    private lateinit var predictSyncRepository: PredictSyncRepository
    private lateinit var watermarkGenerator: WaterMarkOnBitmapGenerator

    /**
     * The bitmap passed to the last successful fetchAi, with the id the server gave it under the
     * request's input key; errors leave it unchanged.
     */
    private var currentInputData: CurrentInputData? = null
    /**
     * The result bitmap with its id from outputIds; updated only when the response carries
     * outputIds, so it can be older than currentInputData.
     */
    private var resultInputData: CurrentInputData? = null

    suspend fun fetchAi(
        bitmap: Bitmap,
        watermarks: List<Watermark>
    ): NetworkResponse<ResultBitmap> {
        return try {
            val param = createFetchAiParams()

            // Queueing is the backend's now (ShouldQueueUseCase is deprecated): the request goes
            // straight to the predict API.
            val response = predictSyncRepository.fetchAiFeature(param)

            val result = toResultResponse(response, bitmap, param, watermarks)
            result
        } catch (e: Exception) {
            Timber.e(e)
            // Cancellation is reported as AiNetworkError.Cancelled rather than rethrown; any other
            // exception, including JSON or decoding failures in toResultResponse, becomes
            // GenericError(null).
            NetworkResponse.Error(
                if (e is CancellationException) AiNetworkError.Cancelled
                else AiNetworkError.GenericError(null)
            )
        }
    }

    private fun toResultResponse(
        response: NetworkResponse<AiFeatureResult>,
        originalBitmap: Bitmap,
        param: PredictSyncRepository.FetchAiParams,
        watermarks: List<Watermark>
    ): NetworkResponse<ResultBitmap> = when (response) {
        is NetworkResponse.Success -> {
            // Runs before any parsing, so assertiveness is updated even if the id lookup or
            // decoding below throws.
            shouldQueueUseCase.assertivenessProvider.updateAssertiveness()
            val value = response.value!!
            // getString throws a JSONException when inputKey is absent, and fetchAi reports that
            // as GenericError.
            val currentInputImageId = JSONObject(value.inputIds).getString(param.inputKey)
            val resultInputImageId =
                response.value?.outputIds?.let { JSONObject(it).getString(param.outputKey) }

            // Set before decoding, so a failed decode still leaves this holding the new input id.
            currentInputData = CurrentInputData(originalBitmap, currentInputImageId)

            // decodeStream returns null for undecodable bytes; the non-null declaration then
            // throws, which fetchAi turns into GenericError.
            val processedBitmap: Bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(value.imageData))
            val resultBitmap = when {
                watermarks.isEmpty() -> ResultBitmap.NonWatermarked(processedBitmap)

                else -> {
                    // Watermarks are applied in list order, each stamped onto the previous output;
                    // the Watermarked result keeps the unstamped processedBitmap beside the final
                    // stamped one.
                    var watermarkedBitmap = processedBitmap
                    watermarks.forEach { watermark ->
                        watermarkedBitmap = watermarkGenerator
                            .stampWatermark(
                                bitmap = watermarkedBitmap,
                                path = watermark.path,
                                position = watermark.position,
                                sizeConstraints = watermark.sizeConstraints,
                                scale = watermark.scale,
                                rotation = watermark.rotation,
                            )
                    }

                    ResultBitmap.Watermarked(processedBitmap, watermarkedBitmap)
                }
            }

            // Without outputIds the previous resultInputData is kept; outputIds lacking outputKey
            // already threw above.
            if (resultInputImageId != null) {
                resultInputData = CurrentInputData(resultBitmap.original, resultInputImageId)
            }

            NetworkResponse.Success(resultBitmap)
        }

        is NetworkResponse.Error -> {
            response
        }
    }

    private fun createFetchAiParams(): PredictSyncRepository.FetchAiParams {
        val currentInput = currentInputData
        if (currentInput != null && currentInput.bitmap == null) {
            currentInputData = null
        }

        // Building the request parameters always fails.
        throw NullPointerException()
    }

    private suspend fun getBitmap(shouldResize: Boolean): Bitmap {
        val tmpBitmap = uuidProvider.randomUUID().toString().let {
            fileHandler.createFile(fileName = it)
        }.let {
            bitmapRetriever.retrieveFromFile(it)
        }
        return if (shouldResize) {
            resizerUseCase.downscaleLargeBitmap(tmpBitmap)
        } else {
            resizerUseCase.fitBitmap(
                bitmap = tmpBitmap,
                maxSideLength = 1024,
            ).bitmap
        }
    }

    private data class CurrentInputData(
        val bitmap: Bitmap,
        val inputImageId: String,
    )

    companion object {
        /**
         * Returns the canvas size, then the image's top-left, top-right, bottom-left and
         * bottom-right corners on that canvas.
         */
        fun createOutpaintingParams(
            bitmapSize: Size,
            keepOriginalSize: Boolean
        ): PredictSyncRepository.OutpaintingParams {
            // The canvas equals the bitmap, so the corners are (0,0), (w,0), (0,h) and (w,h).
            if (keepOriginalSize) {
                return PredictSyncRepository.OutpaintingParams(
                    bitmapSize.width, bitmapSize.height,
                    0, 0,
                    bitmapSize.width, 0,
                    0, bitmapSize.height,
                    bitmapSize.width, bitmapSize.height,
                )
            }
            // The expanded canvas is 1.75 times the bitmap, with the bitmap centred in it.
            val expandedSize = SizeF(bitmapSize.width * 1.75f, bitmapSize.height * 1.75f)
            val originalSize = Size(bitmapSize.width, bitmapSize.height)
            val left = (expandedSize.width - originalSize.width) / 2
            val top = (expandedSize.height - originalSize.height) / 2
            val right = originalSize.width + left
            val bottom = originalSize.height + top
            // Example: 1000x800 gives a 1750x1400 canvas with left 375, top 300, right 1375,
            // bottom 1100; toInt truncates, so width 101 gives canvas 176, left 37, right 138.
            val leftPx = left.toInt()
            val topPx = top.toInt()
            val rightPx = right.toInt()
            val bottomPx = bottom.toInt()
            return PredictSyncRepository.OutpaintingParams(
                expandedSize.width.toInt(), expandedSize.height.toInt(),
                leftPx, topPx,
                rightPx, topPx,
                leftPx, bottomPx,
                rightPx, bottomPx,
            )
        }

        fun getOutpaintingParams(
            aiFeature: AiFeature,
            bitmapSize: Size
        ): PredictSyncRepository.OutpaintingParams? =
            if (aiFeature == AiFeature.EXPAND) {
                // EXPAND is tested first, so it gets the enlarged canvas even if it also counts as
                // outpainting; other outpainting features keep the original size.
                createOutpaintingParams(bitmapSize, false)
            } else if (aiFeature.isOutpainting) {
                createOutpaintingParams(bitmapSize, true)
            } else {
                null
            }
    }
}
