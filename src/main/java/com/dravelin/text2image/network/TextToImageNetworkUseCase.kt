/*
 * Generates images from the prompt in the shared TextToImageState by sending four single-image
 * requests in parallel and showing the outcome in that same state. It first inserts four Loading
 * placeholders and publishes them. Each request is built from the prompt, the style prompts, the
 * aspect ratio, a random seed and the selected face, and the raw HTTP response is turned into a
 * TextToImageApiResponse. Results are then awaited in index order: each placeholder is replaced by
 * a Success, removed, or recorded as an error, and the state is republished after every change.
 * Finally the code sets the error state, saves rate-limit history if anything succeeded, and picks
 * the selected result.
 */
package com.dravelin.text2image.network

import android.graphics.Bitmap
import com.dravelin.analytics.delta_events.FeatureProcessStartedEvent
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictSyncApi
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libUtil.bitmap.toBitmap
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.extensions.truncateToWords
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.text2image.TextToImageState
import com.dravelin.text2image.analytics.TextToImageAnalytics
import com.dravelin.text2image.face.FaceDto
import com.dravelin.text2image.results.ResultDto
import com.dravelin.text2image.results.VariationsButton
import com.dravelin.text2image.style.SelectedStyleUseCase
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Every state change here happens on the shared TextToImageState and becomes visible only when
 * publishState() is called.
 */
class TextToImageNetworkUseCase @Inject constructor(
    private val state: TextToImageState,
    private val api: PredictSyncApi,
    private val styleUseCase: SelectedStyleUseCase,
    private val analytics: ServerAnalytics,
    private val uuidProvider: UUIDProvider,
    private val dispatchers: InjectedDispatchers,
    @Named(TTI_2) private val rateLimit: RateLimit,
    private val errorMapper: TextToImageErrorMapper,
    private val textToImageAnalytics: TextToImageAnalytics,
    private val networkService: NetworkResponseService,
    private val requestMapper: TextToImageRequestMapper,
    private val responseMapper: TextToImageResponseMapper,
) {

    private companion object {
        const val MODEL_VERSION = "tti_2"
        const val TTI_2 = MODEL_VERSION
        const val TTI_2_PREDICT_ACTION_ID = "image-create-t2i"
        const val API_REQUEST_PROTOTYPE = "textToImage"
        /**
         * Sets both the number of placeholders and the number of parallel requests, each of which
         * asks for one image.
         */
        const val NUMBER_OF_IMAGES_TO_GENERATE = 4
    }

    /**
     * With no prompt the call returns before any placeholder, request or publish happens. When it
     * runs, interactionUuid is attached only to the process-started analytics events.
     */
    suspend fun requestResults(interactionUuid:String) {
        val prompt = state.prompt ?: return
        val resultsUuid =
            List(NUMBER_OF_IMAGES_TO_GENERATE) { uuidProvider.randomUUID().toString() }
        // The selected face id must exist in state.faces, since first throws
        // NoSuchElementException when nothing matches.
        val face = state.selectedFaceId?.let { id -> state.faces.first { it.uuid == id } }
        val style = styleUseCase.state.selectedStyleId?.let { id ->
            styleUseCase.stylesFactory.findStyle(id)
        }

        // Captured once so that placeholders, Success results and analytics all record the same
        // ratio.
        val aspectRatio = state.aspectRatio

        // create empty result placeholders for loading state
        resultsUuid.forEach { uuid ->
            state.results[uuid] = ResultDto.Loading(
                uuid = uuid,
                prompt = prompt,
                face = face,
                style = style,
                aspect = aspectRatio,
                variationsButton = VariationsButton.DISABLED
            )
        }
        // Placeholder keys are generated just above, so this always points at a Loading entry of
        // this batch until the final reselection.
        state.selectedResultId = resultsUuid.first() // choose first result by default
        // Publishes the loading state before any network work starts.
        state.publishState()
        // coroutineScope returns only after all children finish; an exception escaping any async
        // cancels the others and is rethrown here.
        coroutineScope {
            val asyncResults = List(NUMBER_OF_IMAGES_TO_GENERATE) {
                // Each request runs on the injected IO dispatcher, so the four calls overlap.
                async(dispatchers.ioDispatcher) {
                    // truncating the prompt
                    val truncatedPrompt = prompt.trim().truncateToWords()
                    // each request generates a single image
                    val numVariants = 1
                    // apiCall wraps the block's Retrofit Response into a NetworkResponse, which is
                    // later checked as Success or Error, under the API_REQUEST_PROTOTYPE tag.
                    networkService.apiCall({
                        // reportRequestId hands the block the requestId that is sent with the
                        // predict call, tagged with the model version and the flow id.
                        analytics.reportRequestId(
                            MODEL_VERSION,
                            textToImageAnalytics.flowId.toString()
                        ) { requestId ->
                            val positivePrompt = style?.positivePrompt
                            val negativePrompt = style?.negativePrompt
                            val ratio = state.aspectRatio.ratio
                            // params
                            var seed = (0..Int.MAX_VALUE).random()
                            val textToImageParams = TextToImageParamsApiRequest(
                                prompt = truncatedPrompt,
                                stylePrompt = positivePrompt,
                                negativePrompt = negativePrompt,
                                aspectRatio = ratio,
                                numberOfResults = numVariants,
                                seed = seed
                            )
                            // listOfNotNull drops the face part when no face is selected, so such
                            // requests carry only the JSON "params" part.
                            val multipartBodyParts = listOfNotNull(
                                MultipartBody.Part.createFormData(
                                    name = "params",
                                    value = requestMapper.gson.toJson(textToImageParams)
                                ),
                                // add image multipart body part if exist
                                face?.let {
                                    // A face that already has a server input id is sent by id,
                                    // which avoids uploading the image again.
                                    if (face.inputId != null) {
                                        // Face ID is uploaded
                                        MultipartBody.Part.createFormData(
                                            name = "source_face_image_id",
                                            value = face.inputId
                                        )
                                    } else {
                                        // Face ID is NOT uploaded
                                        val faceImageRequestBody =
                                            ByteArrayOutputStream().also {
                                                // Encodes the face bitmap as JPEG at quality 95 into
                                                // memory and sends it as a file part.
                                                face.bitmap.compress(
                                                    Bitmap.CompressFormat.JPEG,
                                                    95,
                                                    it
                                                )
                                            }.toByteArray()
                                                .toRequestBody("image/*".toMediaType())
                                        MultipartBody.Part.createFormData(
                                            name = "source_face_image",
                                            filename = "input_image.jpg",
                                            body = faceImageRequestBody
                                        )

                                    }
                                }
                            )

                            // Returns the raw Response; the body is read as image bytes rather
                            // than parsed by Retrofit.
                            val response = api.predictSyncFeature(
                                requestId,
                                TTI_2_PREDICT_ACTION_ID,
                                multipartBodyParts
                            )!!
                            // A null body falls through to the elvis below and becomes an error
                            // response with the same code.
                            val inputPrompt = response.body()?.let {
                                if (response.isSuccessful) {
                                    val postprocessedBytesList =
                                        if (numVariants > 1) {
                                            responseMapper.unzipOutputImages(it)
                                        } else {
                                            // With one variant, the whole body is the single
                                            // image's bytes.
                                            listOf(it.bytes())
                                        }
                                    // Its result is stored as faceInputId, which later lets a raw
                                    // face upload be replaced by an id.
                                    val textToImageInputPrompt =
                                        responseMapper.extractInputPrompt(response)
                                    // getOrNull below leaves imageId null when fewer ids than
                                    // images are parsed.
                                    val outputIds = responseMapper.parseOutputIds(
                                        numberOfResults = numVariants,
                                        response = response
                                    )
                                    val proceedResponse: Response<TextToImageApiResponse?> =
                                        Response.success(
                                            TextToImageApiResponse(
                                                images = postprocessedBytesList.mapIndexed { index, it ->
                                                    TextToImageApiResponse.Image(
                                                        imageData = it,
                                                        imageId = outputIds?.getOrNull(index)
                                                    )
                                                },
                                                faceInputId = textToImageInputPrompt
                                            )
                                        )
                                    proceedResponse
                                } else {
                                    // A non-successful response that still has a body is also
                                    // turned into an error response with the original code and
                                    // error body.
                                    val proceedResponse: Response<TextToImageApiResponse?> =
                                        Response.error(response.code(), response.errorBody())
                                    proceedResponse
                                }
                            }
                                ?: Response.error(response.code(), response.errorBody())
                            inputPrompt
                        }
                    }, API_REQUEST_PROTOTYPE)
                }
            }
            val errorResults = mutableListOf<NetworkResponse.Error>()
            val errorResultsUuids = mutableListOf<String>()
            // Awaiting in index order means results are applied in placeholder order, even if a
            // later request finishes first.
            asyncResults.forEachIndexed { index, asyncResult ->
                val generationUUID = uuidProvider.randomUUID().toString()
                val resultObject = resultsUuid[index]
                // The process-started event is sent in this loop, just before awaiting that index,
                // with a fresh process id shared with logGenerationEnded.
                textToImageAnalytics.analytics.sendDeltaEvent(
                    FeatureProcessStartedEvent(
                        interactionId = interactionUuid,
                        processId = generationUUID,
                        processName = MODEL_VERSION + "_generation",
                        source = MODEL_VERSION,
                        sourceFlowId = textToImageAnalytics.flowId.toString()
                    )
                )
                val t2iResult = asyncResult.await()
                if (t2iResult is NetworkResponse.Success) {
                    textToImageAnalytics.logGenerationEnded(
                        generationUUID,
                        null,
                        true,
                        prompt,
                        style,
                        aspectRatio,
                        face
                    )
                    // If the call wasn't made with an inputId, store the returned inputId in the state
                    val faceInputId = t2iResult.value?.faceInputId
                    // Only runs when this batch uploaded the raw face and the server returned an
                    // id. The local face is not updated, so all four requests in the batch still
                    // uploaded the bitmap.
                    if (faceInputId != null && face?.inputId == null) {
                        val updatedFace = face?.let { faceDto ->
                            FaceDto.withInputId(faceDto, faceInputId)
                        }
                        updatedFace?.let {
                            // indexOf relies on FaceDto equality; if the face is no longer in the
                            // list, nothing is replaced.
                            val selectedFaceIndex = state.faces.indexOf(face)
                            if (selectedFaceIndex != -1) {
                                state.faces[selectedFaceIndex] = it
                            }
                        }
                    }
                    // update result object with real result
                    t2iResult.value?.images?.firstOrNull()?.let { image ->
                        image.imageData.toBitmap()?.let { resultBitmap ->
                            state.results[resultsUuid[index]] = ResultDto.Success(
                                uuid = resultObject,
                                prompt = prompt,
                                face = face,
                                style = style,
                                aspect = aspectRatio,
                                originalBitmap = resultBitmap,
                                serverImageFileId = image.imageId
                            )
                        } ?: run {
                            // Bytes that do not decode to a bitmap drop the placeholder instead of
                            // leaving it loading.
                            state.results.remove(resultObject)
                        }
                    } ?: run {
                        // A success with no images removes the placeholder and clears the
                        // selection if it pointed there.
                        state.results.remove(resultObject)
                        if (state.selectedResultId == resultObject) {
                            state.selectedResultId = null
                        }
                    }
                    // Publishing per result lets finished images appear while later requests are
                    // still awaited.
                    state.publishState()
                } else if (t2iResult is NetworkResponse.Error) {
                    textToImageAnalytics.logGenerationEnded(
                        generationUUID,
                        t2iResult.error.message,
                        false,
                        prompt,
                        style,
                        aspectRatio,
                        face
                    )
                    // Failed placeholders stay in the loading state until every request is
                    // awaited, and are removed together below.
                    errorResultsUuids.add(resultsUuid[index])
                    errorResults.add(t2iResult)

                }
            }
            if (errorResults.isNotEmpty()) {
                //clean the faulty object
                errorResultsUuids.forEach {
                    state.results.remove(it)
                }
                // Only the last failure in index order is mapped and shown. For example, if
                // indexes 1 and 3 fail, the error from index 3 is shown.
                val error = errorMapper.toTextToImageError(errorResults.last(), TextToImageFeature.TextToImage)
                state.errorState.value = error
                state.publishState()
            }
            //Update rate limit only if at least one image has generated
            if(errorResults.size < NUMBER_OF_IMAGES_TO_GENERATE) {
                rateLimit.saveHistory()
            }
            //Update the selected result Id. Prefer the first available result of the current resultsUuid.
            // If none is available, fall back to the first of all results
            state.selectedResultId = if (state.results.keys.find { resultsUuid.contains(it) } != null) {
                state.results.keys.find { resultsUuid.contains(it) }
            } else {
                // If the whole batch is gone, selection falls back to any earlier result, or null
                // when results is empty.
                state.results.keys.firstOrNull()
            }
            state.publishState()
        }
    }
}
