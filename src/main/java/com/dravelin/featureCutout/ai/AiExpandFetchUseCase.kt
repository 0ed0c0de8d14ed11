/*
 * Sends an outpainting request built from a previously cached remote image and routes the response
 * to callbacks. The cached image name from CommonFetchUseCase is loaded as a texture on the render
 * engine's dispatcher, turned into a bitmap, downscaled, and sent through PredictSyncRepository on
 * the IO dispatcher. An error response is logged and passed to onError, while a success is logged
 * and handed to CommonFetchUseCase.saveTextures along with onSuccess. A null at any of these steps
 * ends the request without calling either callback.
 */
package com.dravelin.featureCutout.ai

import android.graphics.Bitmap
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.usecase.DefaultPresetsAiFetchUseCase
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.toBitmap
import com.dravelin.libState.Layer
import com.dravelin.libUtil.bitmap.toSize
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.photoleap.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * This use case is responsible for sending an AI expand (outpainting) request
 * to the remote endpoint, and reports the request result through the given
 * callbacks: an error, or the handled successful response.
 */
class AiExpandFetchUseCase @Inject constructor(
    private val repo: PredictSyncRepository,
    private val resizerUseCase: ResizerUseCase,
    private val dispatchers: InjectedDispatchers,
    private val renderEngine: PLRenderEngine,
    private val textureManager: TextureManager,
    private val commonFetchUseCase: CommonFetchUseCase,
    private val analytics: PresetsAiAnalytics,
) {
    suspend fun makeRequest(
        filterItem: FilterItem,
        layer: Layer,
        onError: (error: NetworkResponse.Error) -> Unit,
        onSuccess: (processName: String, bitmap: Bitmap?) -> Unit,
    ): Unit {
        // With no cached name for this filter id there is no input image, so the method returns
        // here and neither callback fires.
        val remoteImageName = commonFetchUseCase.getCachedResult(filterItem.id)
            ?: return

        // Texture loading and readback run on the render engine's dispatcher rather than the
        // caller's context, and a null bitmap stops the request.
        val input = withContext(renderEngine.getDispatcher()) {
            textureManager
                .loadTexture(remoteImageName)
                .texture
                .toBitmap()
        } ?: return

        // The downscaled bitmap is what gets uploaded, and its size also drives the outpainting
        // params built below.
        val inputWithNetworkConstraints = resizerUseCase.downscaleLargeBitmap(input)
        // Only a CustomFilterItem supplies a query, so for any other item customQuery is sent as
        // null.
        val customFilterItem = filterItem as? CustomFilterItem
        val query = customFilterItem?.query
        val imageStyle = filterItem.backendProperties.getValueForIntensity(null)

        val result = withContext(dispatchers.ioDispatcher) {
            // keepOriginalSize is false, so the params are derived from the downscaled size rather
            // than the source texture's size.
            val outpaintingParams = DefaultPresetsAiFetchUseCase.createOutpaintingParams(
                bitmapSize = inputWithNetworkConstraints.toSize(),
                keepOriginalSize = false
            )
            val params = PredictSyncRepository.FetchAiParams(
                endpoint = AiFeature.EXPAND.endpoint,
                inputImage = inputWithNetworkConstraints,
                inputId = filterItem.id,
                sceneId = filterItem.sceneId,
                customQuery = query,
                backendProperties = imageStyle,
                processName = AiFeature.EXPAND.analyticsName,
                featureUsageId = analytics.featureIdState.firstFlowId.toString(),
                outpaintingParams = outpaintingParams
            )
            // A null response from fetchAiFeature ends the method silently, with no analytics
            // event and no callback.
            repo.fetchAiFeature(params)
        } ?: return

        // Response types other than Error and Success fall to the else branch and return without
        // logging or callbacks.
        when (result) {
            is NetworkResponse.Error -> {
                // Errors are logged under the same "ai_backgrounds" label as successes before
                // onError receives the response.
                analytics.logUncropGenerateEnded(Analytics.Result.Error, "ai_backgrounds")
                onError(result)
                return
            }
            is NetworkResponse.Success -> Unit
            else -> return
        }

        // Success is logged before saveTextures runs and passes the result to onSuccess.
        analytics.logUncropGenerateEnded(Analytics.Result.Success, "ai_backgrounds")
        // onSuccess is not called here; it is passed on to saveTextures together with the target
        // layer and filter id.
        commonFetchUseCase.saveTextures(result, layer, filterItem.id, onSuccess)
    }
}
