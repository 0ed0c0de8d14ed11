/*
 * Runs one AI expand request for a filter item and saves the result as a texture on a layer.
 * submitFetch calls makeRequest. makeRequest first reads the selected layer's texture back as a
 * downscaled bitmap on the render engine's dispatcher. It then sends that bitmap, with query
 * parameters and lazily built backend properties, on the IO dispatcher. A failure at either step
 * becomes a NetworkResponse.Error passed to onError, while a success goes to helper.saveTexture.
 * Both helper and layer are lateinit, so they must be assigned before submitFetch runs.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import android.graphics.Bitmap
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.QueryParameters
import com.dravelin.featurePresetsAiCommon.SceneAndIntensity
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.factory.FromRemotePresetSceneItemFactory
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.libAiNetwork.model.AiFeatureResult
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.toBitmap
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.toSize
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.photoleap.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

class AiFilterExpandFetchUseCase @Inject constructor(
    private val predictRepository: PredictSyncRepository,
    private val resizer: ResizerUseCase,
    private val dispatchers: InjectedDispatchers,
    private val textureManager: TextureManager,
    private val renderEngine: PLRenderEngine,
    private val projectState: ProjectState,
    private val configFetcher: ConfigFetcher,
    private val baseUrlProvider: BaseUrlProvider,
    private val analytics: PresetsAiAnalytics,
) {

    /**
     * Supplies the scene-name map and the results cache, and saves textures; layer is where
     * submitFetch saves the result. Reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helper: AiFilterFetchHelper
    lateinit var layer: Layer

    /**
     * Built once, on the first request, from the first custom item of a factory set up for EXPAND.
     * It is null when there is no item or the item has no properties, and lazy keeps that null.
     * Each later request then fails with GenericError.
     */
    private val backendProperties = lazy {
        FromRemotePresetSceneItemFactory(
            configFetcher = configFetcher,
            baseUrlProvider = baseUrlProvider,
        ).apply {
            aiFeature = AiFeature.EXPAND
            configFile = AiFeature.EXPAND.fallbackConfigFile!!
        }.customItems.firstOrNull()
            ?.backendProperties
            ?.getValueForIntensity(null)
    }

    private suspend fun loadWatermarkBitmap(): Bitmap? {
        return try {
            // With no selected layer or no texture id, the elvis below returns null.
            projectState.selectedLayer?.textureUuid?.let { renderedTextureId ->
                val sceneTextureUuid = helper.sceneNamesByTextureId[renderedTextureId] ?: renderedTextureId
                // Texture loading and readback to a bitmap happen on the render engine's own
                // dispatcher.
                withContext(renderEngine.dispatcher) {
                    val inputTextureWrapper = textureManager.loadTexture(sceneTextureUuid)
                    val inputTextureBitmap = inputTextureWrapper.texture.toBitmap()
                    resizer.downscaleLargeBitmap(inputTextureBitmap)
                }
            } ?: return null
        } catch (e: Exception) {
            // Any exception from loading, readback or resizing yields null, which makeRequest
            // turns into NotValidInput.
            null
        }
    }

    private suspend fun makeRequest(
        item: FilterItem,
        intensity: Int?,
    ): NetworkResponse<AiFeatureResult> {
        // Without an input bitmap, no network call is made.
        val watermarkBitmap = loadWatermarkBitmap() ?: return NetworkResponse.Error(
            AiNetworkError.NotValidInput("Bitmap error")
        )

        // The cached seed for this item's scene is sent as the query limit.
        val limit = helper.presetsResultsCache.getSeedForScene(item.id)
        val queryParameters = QueryParameters(
            filterItem = item,
            intensity = intensity,
            limit = limit,
        )

        return withContext(dispatchers.ioDispatcher) {
            // This returns the error from the withContext block only, which makeRequest then
            // returns.
            val properties = backendProperties.value
                ?: return@withContext NetworkResponse.Error(AiNetworkError.GenericError(null))

            predictRepository.fetchAiFeature(
                params = PredictSyncRepository.FetchAiParams(
                    endpoint = AiFeature.EXPAND.endpoint,
                    inputImage = watermarkBitmap,
                    inputId = null,
                    processName = AiFeature.EXPAND.analyticsName,
                    featureUsageId = analytics.featureIdState.firstFlowId?.uuid?.toString(),
                    intensity = queryParameters.intensity,
                    outpaintingParams = DefaultPresetsAiFetchUseCase.getOutpaintingParams(
                        AiFeature.EXPAND,
                        watermarkBitmap.toSize(),
                    ),
                    customQuery = (queryParameters.filterItem as? CustomFilterItem)?.query,
                    sequenceParams = PredictSyncRepository.SequenceParams(
                        presetBackendProperties = queryParameters.buildQuery(),
                    ),
                    backendProperties = properties,
                    sceneId = queryParameters.filterItem.sceneId,
                ),
            )
        }
    }

    suspend fun submitFetch(
        item: FilterItem,
        intensity: Int?,
        onError: (NetworkResponse.Error) -> Unit,
    ) {
        // Key under which helper.saveTexture stores the result, pairing the item id with the
        // requested intensity, which may be null.
        val sceneAndIntensity = SceneAndIntensity(item.id, intensity)

        when (val result = makeRequest(item, intensity)) {
            is NetworkResponse.Error -> {
                // The outcome is logged before the callback, in both branches.
                analytics.logUncropGenerateEnded(Analytics.Result.Error, "ai_filters")
                onError(result)
            }

            is NetworkResponse.Success -> {
                analytics.logUncropGenerateEnded(Analytics.Result.Success, "ai_filters")

                try {
                    // Only a PresetItem carries watermarks; every other item type saves with an
                    // empty list.
                    val watermarks = (item as? PresetItem)?.watermarks ?: emptyList()
                    helper.saveTexture(result, layer,
                        sceneAndIntensity, watermarks
                    )
                } catch (e: Exception) {
                    // A save failure after a successful response is logged and then reported to
                    // onError as a GenericError.
                    Timber.d(e)
                    onError(NetworkResponse.Error(AiNetworkError.GenericError(null)))
                }
            }
        }
    }
}
