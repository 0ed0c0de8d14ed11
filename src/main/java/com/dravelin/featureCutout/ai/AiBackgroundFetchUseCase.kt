/*
 * Loads a layer's texture with its background-removal mask, sizes both, then asks the prediction
 * repository for an AI-generated background and applies the result to a layer. setup() must finish
 * first: it fills the image and mask fields, then sets isProcessing to true, and makeRequest()
 * suspends until that flag is true. makeRequest() then reuses a cached texture, rejects an empty
 * mask, or sends the request and passes a success to CommonFetchUseCase. Input ids returned with a
 * success are kept and sent with the next request.
 */
package com.dravelin.featureCutout.ai

import android.graphics.Bitmap
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.usecase.DefaultPresetsAiFetchUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.libAiNetwork.model.AiFeatureResult
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libCutout.CutoutModel
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.toBitmap
import com.dravelin.libState.Layer
import com.dravelin.libUtil.bitmap.toSize
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.photoleap.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

class AiBackgroundFetchUseCase @Inject constructor(
    private val repo: PredictSyncRepository,
    private val resizerUseCase: ResizerUseCase,
    private val dispatchers: InjectedDispatchers,
    private val renderEngine: PLRenderEngine,
    private val textureManager: TextureManager,
    private val segmentationUseCase: SegmentationUseCase,
    internal val maskValidationUseCase: AiBackgroundMaskValidationUseCase,
    private val commonFetchUseCase: CommonFetchUseCase,
    private val analytics: PresetsAiAnalytics
) {
    /**
     * Assigned only inside setup(); reading either field before setup() completes throws, which is
     * why makeRequest() first waits on isProcessing.
     */
    private lateinit var resizedImage: Bitmap
    private lateinit var resizedMask: Bitmap
    /**
     * Ids parsed from the last successful response; null until one arrives, and passed unchanged
     * to fetchAiBackground on later calls.
     */
    private var input: String? = null
    private var inputMask: String? = null
    /**
     * Set to true only after setup() has filled both bitmaps; this class never sets it back to
     * false, so after one setup later calls do not wait.
     */
    val isProcessing = MutableStateFlow(false)


    /**
     * If [skipCache] is false and a cached result exists for the filter, the cached result is loaded.
     * Otherwise it performs a new request and hands the response to the common fetch handling.
     */
    suspend fun makeRequest(
        filterItem: FilterItem,
        textureLayer: Layer,
        skipCache: Boolean,
        onError: (NetworkResponse.Error) -> Unit,
        onSuccess: (sceneId: String, thumbnail: Bitmap?) -> Unit
    ) {
        // Wait until setup() has finished
        if (!isProcessing.value) {
            // first { it } suspends the caller until the flow holds true, that is, until setup()
            // has stored the image and mask.
            isProcessing.first { it }
        }
        //check if the response of this request already exist, skip cache if explicitly defined
        if (!skipCache) {
            // On a cache hit the snapshot is built from the cached texture and the method returns
            // without calling onSuccess or onError, without a network request and without logging
            // analytics.
            commonFetchUseCase.getCachedResult(filterItem.id)?.let {
                commonFetchUseCase.createNewSnapshot(
                    textureId = it,
                    layer = textureLayer,
                    sceneId = filterItem.id,
                )
                return
            }
        }

        // Checked before any request, so an empty mask never reaches the repository; this path
        // logs no analytics.
        if (maskValidationUseCase.isMaskEmpty(resizedMask)) {
            onError(NetworkResponse.Error(AiNetworkError.NotValidInput("Foreground not detected")))
            return
        }

        // customPrompt is non-null only for a CustomFilterItem; prompt comes from the backend
        // properties with no intensity given.
        val customPrompt = (filterItem as? CustomFilterItem)?.query
        val prompt = filterItem.backendProperties.getValueForIntensity(null)
        // The request runs on the io dispatcher, and the outpainting parameters are derived from
        // the fitted image's size.
        val response = withContext(dispatchers.ioDispatcher) {
            val outpaintingParams = DefaultPresetsAiFetchUseCase.createOutpaintingParams(
                resizedImage.toSize(),
                true
            )
            val groupId = analytics.featureIdState.firstFlowId.toString()
            repo.fetchAiBackground(
                resizedImage,
                resizedMask,
                input,
                inputMask,
                filterItem.id,
                customPrompt,
                prompt,
                outpaintingParams,
                groupId
            )
        }
        // Logged for every network response, success or not, before the error callback runs.
        analytics.logGenerateEnded(
            genderOption = (filterItem as? CustomFilterItem)?.query,
            isDrawingUsed = false,
            result = if (response is NetworkResponse.Success) {
                Analytics.Result.Success
            } else {
                Analytics.Result.Error
            },
            featureName = "ai_backgrounds",
        )
        if (response is NetworkResponse.Error) {
            onError(response)
            return
        }
        // A response that is neither Success nor Error ends here without calling either callback.
        if (response !is NetworkResponse.Success) {
            return
        }
        commonFetchUseCase.saveTextures(
            success = response,
            layer = textureLayer,
            sceneId = filterItem.id,
            onThumbnail = onSuccess
        )
        //Store the input and input mask ids returned with the result
        try {
            // Runs after saveTextures(). A parse failure is only logged, so earlier ids stay. If only
            // "input_mask" is missing, input is updated but inputMask is not.
            val result = response.value!! as AiFeatureResult
            val inputIdsObj = JSONObject(result.inputIds)
            input = inputIdsObj.getString("input")
            inputMask = inputIdsObj.getString("input_mask")
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Returns true once image and mask are stored and the flag is set; any exception is caught and
     * yields false, leaving isProcessing unchanged.
     */
    suspend fun setup(id: String): Boolean {
        return try {
            // Texture loading, bitmap conversion and mask retrieval run on the render engine's
            // dispatcher; the CutoutModel built at the end is the block's result but is not used.
            withContext(renderEngine.getDispatcher()) {
                val texture = textureManager.loadTexture(id)
                val image = texture.texture.toBitmap()
                val mask = segmentationUseCase.getMask(id, "background_removal", true)
                val maskImage = mask.texture.toBitmap()

                resizedImage = resizerUseCase.fitBitmap(image).bitmap
                // The mask is resized to the fitted image's exact width and height so the two
                // bitmaps match pixel for pixel when sent together.
                resizedMask = resizerUseCase.resizeBitmap(
                    maskImage,
                    resizedImage.width,
                    resizedImage.height,
                    true
                )
                CutoutModel(
                    mask = mask,
                )
            }
            isProcessing.value = true
            true
        } catch (e: Exception) {
            false
        }

    }
}
