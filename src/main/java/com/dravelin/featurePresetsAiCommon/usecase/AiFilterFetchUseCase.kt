/*
 * Produces an AI-filtered image for a filter item and applies it to a layer, reusing a cached
 * result when one exists for the same item id and intensity. submitFetch is the entry point: on a
 * cache miss it calls makeRequest, which waits for initialized, loads and downsizes the source
 * texture on the render dispatcher, then calls the prediction repository on the IO dispatcher. On
 * success the image goes either to the subscription preview or into a saved texture on layer, and
 * the returned input id is kept for later requests. helper and layer must be assigned before
 * submitFetch runs, and initialized must become true or requests suspend.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.QueryParameters
import com.dravelin.featurePresetsAiCommon.SceneAndIntensity
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.libAiNetwork.model.AiFeatureResult
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.toBitmap
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.toSize
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.photoleap.analytics.Analytics
import java.io.ByteArrayInputStream
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * Keeps mutable state between calls in sourceTextureId, inputImageValue and layer, so calls on one
 * instance share it.
 */
class AiFilterFetchUseCase @Inject constructor(
    val repo: PredictSyncRepository,
    val resizerUseCase: ResizerUseCase,
    val dispatchers: InjectedDispatchers,
    val textureManager: TextureManager,
    val renderEngine: PLRenderEngine,
    val projectState: ProjectState,
    @Named val rateLimit: RateLimit,
    val subscriptionUseCase: AiFilterRequireSubscriptionUseCase,
    val analytics: PresetsAiAnalytics,

    ) {

    /**
     * Supplies the results cache, per-scene seeds, snapshot creation and texture saving; reading
     * it before assignment throws.
     */
    lateinit var helper: AiFilterFetchHelper

    /**
     * While null, loadBitmap returns null, and makeRequest then answers with a Cancelled error.
     */
    var sourceTextureId: String? = null
    /**
     * Input id from the last successful result, sent as inputId with later requests; null until
     * storeInputFromResult succeeds.
     */
    var inputImageValue: String? = null
    lateinit var layer: Layer
    /**
     * makeRequest suspends until this holds true.
     */
    val initialized = MutableStateFlow(false)

    suspend fun loadBitmap(): Bitmap? {
        val sourceTextureId = sourceTextureId ?: return null
        try {
            textureManager.releaseTexture(sourceTextureId)
            // Texture loading and readback to a bitmap run on the render engine's dispatcher.
            return withContext(renderEngine.dispatcher) {
                val texture = textureManager.loadTexture(sourceTextureId)
                val bitmap = texture.texture.toBitmap()
                // The image is fitted to 1024 by 768 before upload.
                resizerUseCase.fitBitmap(bitmap, 1024, 768).bitmap
            }
        } catch (_: Exception) {
            return null
        }
    }

    private suspend fun makeRequest(
        item: FilterItem,
        intensity: Int?,
        seed: Int
    ): NetworkResponse<AiFeatureResult> {
        if (!initialized.value) {
            // first { it } suspends until a true value is emitted.
            initialized.first { it }
        }
        val bitmap = loadBitmap()
            ?: return NetworkResponse.Error(AiNetworkError.Cancelled)
        return withContext(dispatchers.ioDispatcher) {
            val queryParameters = QueryParameters(item, intensity, seed)
            // Null when no flow id is recorded, in which case no usage id is sent.
            val featureUsageId = analytics.featureIdState.firstFlowId?.uuid?.toString()
            val feature = item.aiFeature
            val fetchParams = PredictSyncRepository.FetchAiParams(
                endpoint = feature.endpoint,
                inputKey = feature.inputName,
                outputKey = feature.outputName,
                inputImage = bitmap,
                inputId = inputImageValue,
                sceneId = queryParameters.filterItem.sceneId,
                customQuery = (queryParameters.filterItem as? CustomFilterItem)?.query,
                backendProperties = queryParameters.buildQuery(),
                processName = feature.analyticsName,
                featureUsageId = featureUsageId,
                intensity = queryParameters.intensity,
                seed = queryParameters.limit,
                outpaintingParams = DefaultPresetsAiFetchUseCase.getOutpaintingParams(feature, bitmap.toSize()),
                sequenceParams = if (feature == AiFeature.EXPAND) PredictSyncRepository.SequenceParams(queryParameters.buildQuery()) else null,
            )
            repo.fetchAiFeature(fetchParams)
        }
    }

    private fun storeInputFromResult(
        success: NetworkResponse.Success<AiFeatureResult>
    ) {
        try {
            // A null value throws here and is caught below, leaving inputImageValue unchanged.
            val jsonInputIds = JSONObject(success.value!!.inputIds)
            var input = jsonInputIds.optString("input")
            // Prefers the "input" key and falls back to "input_image"; if both are missing,
            // getString throws and the previous id is kept.
            if (input.isEmpty()) {
                input = jsonInputIds.getString("input_image")
            }
            inputImageValue = input
        } catch (e: Exception) {
            // Parse failures are only logged and never reach the caller.
            Timber.d(e)
        }
    }

    suspend fun submitFetch(
        inputBaseUri: String?,
        item: FilterItem,
        intensity: Int?,
        logAnalytics: Boolean,
        showSubscriptionPreview: Boolean,
        onError: (NetworkResponse.Error) -> Unit,
    ) {
        val result = Analytics.Result.Error
        val resultSuccess = Analytics.Result.Success

        val sceneAndIntensity = SceneAndIntensity(item.id, intensity)
        // A cache hit applies the stored result as a new snapshot with no network call, no
        // rate-limit history and no generate-ended event.
        helper.presetsResultsCache.resultCache[sceneAndIntensity]?.let {
            helper.createNewSnapshot(it, layer, sceneAndIntensity)
            if (logAnalytics) {
                analytics.logIntensityApplied(
                    intensity,
                    item.analyticsName,
                    resultSuccess,
                    null
                )
            }
            return
        }

        // The seed is looked up in the helper's cache by item id.
        val aiResultSeed = helper.presetsResultsCache.getSeedForScene(item.id)
        val response = makeRequest(item, intensity, aiResultSeed)

        val customFilterItem = (item as? CustomFilterItem)
        // Sent for every network attempt, with Success or Error depending on the response type.
        analytics.logGenerateEnded(
            customFilterItem?.query,
            customFilterItem?.fromTrending == true,
            when (response) {
                is NetworkResponse.Success -> resultSuccess
                else -> result
            },
            item.groupAnalyticsName
        )

        when (response) {
            is NetworkResponse.Success -> {
                // The preview path returns without saving a texture, recording rate-limit history
                // or logging the intensity.
                if (showSubscriptionPreview && item is PresetItem) {
                    val image = BitmapFactory
                        .decodeStream(ByteArrayInputStream(response.value!!.imageData))
                    return subscriptionUseCase.showSubscriptionWithPreview(
                        inputBaseUri,
                        item,
                        image
                    )
                } else {
                    if (logAnalytics) {
                        analytics.logIntensityApplied(
                            intensity,
                            item.analyticsName,
                            resultSuccess,
                            null
                        )
                    }
                    // Rate-limit history is saved only when a result is actually applied, and
                    // before the texture is saved.
                    rateLimit.saveHistory()
                    try {
                        val watermarks = (item as? PresetItem)?.watermarks ?: emptyList()
                        // If saving throws, storeInputFromResult is skipped and the caller gets a
                        // GenericError through onError.
                        helper.saveTexture(response, layer, sceneAndIntensity, watermarks)
                        storeInputFromResult(response)
                    } catch (e: Exception) {
                        Timber.d(e)
                        onError(NetworkResponse.Error(AiNetworkError.GenericError(null)))
                    }
                }
            }

            is NetworkResponse.Error -> {
                // On failure, the intensity event carries the error message.
                if (logAnalytics) {
                    analytics.logIntensityApplied(
                        intensity,
                        item.analyticsName,
                        result,
                        response.error.message
                    )
                }
                onError(response)
            }

            else -> {}
        }
    }

    companion object {}

    data class FetchResult(val forId: String, val image: Bitmap)
}
