/*
 * Generates four image-to-image variations of the currently selected successful result and keeps
 * the shared TextToImageState in step throughout. It first marks the selected result as loading
 * and inserts four Loading placeholders, each keyed by a fresh UUID. It then runs one async
 * multipart request per placeholder on the IO dispatcher through the network response service.
 * Responses are awaited in order: successes replace their placeholders with decoded bitmaps, while
 * failures remove theirs and the first failure becomes the error state. State is published after
 * each change, so observers see loading, partial results and the final selection.
 */
package com.dravelin.text2image.network

import android.graphics.Bitmap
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
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class ImageToImageNetworkUseCase @Inject constructor(
    private val state: TextToImageState,
    private val api: PredictSyncApi,
    private val uuidProvider: UUIDProvider,
    private val errorMapper: TextToImageErrorMapper,
    private val dispatchers: InjectedDispatchers,
    private val textToImageAnalytics: TextToImageAnalytics,
    @Named("tti_2") private val rateLimit: RateLimit,
    private val imageToImageRequestMapper: ImageToImageRequestMapper,
    private val analytics: ServerAnalytics,
    private val responseMapper: TextToImageResponseMapper,
    private val service: NetworkResponseService
) {
    /**
     * The input image goes out as a server-side id when inputImageId is set, otherwise as JPEG
     * bytes of bitmap; if both are null, no input-image part is sent.
     */
    suspend fun requestResults(inputImageId: String?, bitmap: Bitmap?) {
        val variationsButton = VariationsButton.LOADING
        // The four UUIDs are created before the selection checks below, so an early return simply
        // discards them.
        val ids = ArrayList<String>(RESULTS_COUNT)
        repeat(RESULTS_COUNT) {
            ids.add(uuidProvider.provideUuid().toString())
        }
        // Returns before touching state when nothing is selected or the selected result is not a
        // Success, so only a finished result can spawn variations.
        val selectedResultId = state.selectedResultId ?: return
        val resultDto = state.results[selectedResultId] as? ResultDto.Success ?: return
        state.results[selectedResultId] = resultDto.copy(variationsButton = variationsButton)
        state.publishState()

        val prompt = resultDto.prompt
        val face = resultDto.face
        val style = resultDto.style
        val aspect = resultDto.aspect

        for (id in ids) {
            state.results[id] = ResultDto.Loading(id, prompt, face, style, aspect, variationsButton)
        }
        // Selection moves to the last placeholder while loading; it is recomputed after every
        // request has finished.
        state.selectedResultId = ids.last()
        state.publishState()

        // coroutineScope returns only after every async child completes, so the final selection at
        // the end of the method sees all outcomes.
        coroutineScope {
            val requests = ids.map {
                async(dispatchers.ioDispatcher) {
                    // Every request computes the same trimmed and word-truncated prompt from the
                    // selected result.
                    val truncatedPrompt = prompt.trim().truncateToWords()
                    service.apiCall(
                        call = {
                            analytics.reportRequestId(KEY_IMG_ENDPOINT, textToImageAnalytics.flowId.toString()) { uuid ->
                                val seed = (0..Int.MAX_VALUE).random()
                                // The seed is drawn per request from 0..Int.MAX_VALUE inclusive,
                                // so the four requests with identical prompt and style can still
                                // return different images.
                                val params = ImageToImageParamsApiRequest(truncatedPrompt, style?.positivePrompt, style?.negativePrompt, seed = seed)
                                // The slots are fixed as 0 for params, 1 for the input image and 2
                                // for the face; a slot left null is dropped by filterNotNull
                                // before the call.
                                val parts = arrayOfNulls<MultipartBody.Part>(3)

                                parts[0] = MultipartBody.Part.createFormData(
                                    KEY_PARAMS,
                                    imageToImageRequestMapper.gson.toJson(params),
                                )
                                if (inputImageId == null) {
                                    // case inputImageId is not saved on server yet.
                                    bitmap?.run {
                                        val outStream = ByteArrayOutputStream()
                                        compress(Bitmap.CompressFormat.JPEG, QUALITY, outStream)
                                        val imageData = outStream.toByteArray()
                                        parts[1] = MultipartBody.Part.createFormData(
                                            KEY_INPUT_IMAGE,
                                            KEY_INPUT_IMAGE_FILENAME,
                                            imageData.toRequestBody("image/*".toMediaType()),
                                        )
                                    }
                                } else {
                                    parts[1] = MultipartBody.Part.createFormData(
                                        KEY_INPUT_IMAGE_ID,
                                        inputImageId
                                    )
                                }
                                // If the server already knows the face, only its id is sent;
                                // otherwise the face bitmap is compressed the same way and
                                // uploaded, reusing the input image filename.
                                face?.let {
                                    if (it.inputId != null) {
                                        parts[2] = MultipartBody.Part.createFormData(
                                            KEY_INPUT_FACE_ID,
                                            it.inputId
                                        )
                                    } else {
                                        val faceOutStream = ByteArrayOutputStream()
                                        it.bitmap
                                            .compress(
                                                Bitmap.CompressFormat.JPEG,
                                                QUALITY,
                                                faceOutStream
                                            )
                                        val faceByteArray = faceOutStream.toByteArray()
                                        parts[2] = MultipartBody.Part.createFormData(
                                            KEY_INPUT_FACE_IMAGE,
                                            KEY_INPUT_IMAGE_FILENAME,
                                            faceByteArray.toRequestBody("image/*".toMediaType())
                                        )
                                    }
                                }

                                val response =
                                    api.predictSyncFeature(uuid, FEATURE_TITLE, parts.filterNotNull())!!

                                if (response.isSuccessful && response.body() != null) {
                                    val body = response.body()!!
                                    // With IMAGES_PER_REQUEST at 1, the raw body bytes are the
                                    // single image; unzipping is used only when more than one
                                    // image per request is configured.
                                    val outputImages = if (IMAGES_PER_REQUEST > 1) responseMapper.unzipOutputImages(body) else listOf(body.bytes())
                                    val inputPrompt = responseMapper.extractInputPrompt(response)

                                    // Output ids may be absent; getOrNull then leaves the image's
                                    // server file id null instead of failing.
                                    val ids = responseMapper.parseOutputIds(IMAGES_PER_REQUEST, response)

                                    Response.success(
                                        TextToImageApiResponse(outputImages.mapIndexed { index, imageData -> TextToImageApiResponse.Image(imageData, ids?.getOrNull(index)) }, inputPrompt)
                                    )
                                } else {
                                    // Failures keep the HTTP status code and error body, so the
                                    // response service can turn them into a NetworkResponse.Error.
                                    Response.error<TextToImageApiResponse>(
                                        response.code(),
                                        response.errorBody()!!
                                    )
                                }
                            }
                        },
                        callName = "imageToImage",
                    )
                }
            }

            val errors = ArrayList<NetworkResponse.Error>()
            val errorIds = ArrayList<String>()

            // Deferreds are awaited in creation order, so each request's index matches its
            // placeholder id in ids, and all state writes happen here rather than on the IO
            // threads.
            requests.forEachIndexed { index, deferred ->
                val result = deferred.await()
                if (result is NetworkResponse.Success) {
                    val requestIds = listOf(ids[index])
                    // When a response reports a face input id for a face that was uploaded as a
                    // bitmap, the matching entry in state.faces is replaced by a copy carrying
                    // that id, so later requests can send the id instead of the image.
                    result.value.faceInputId?.let { faceInputId ->
                        if (face != null && face.inputId == null) {
                            val newFace = FaceDto.withInputId(face, faceInputId)
                            val index = state.faces.indexOf(face)
                            if (index != -1) {
                                state.faces[index] = newFace
                            }
                        }
                    }
                    // Each request owns exactly one placeholder, so i is always 0; if the server
                    // returned no images, the placeholder is removed and the selection is cleared
                    // if it pointed there.
                    requestIds.forEachIndexed { i, id ->
                        if (i <= result.value.images.lastIndex) {
                            val image = result.value.images[i]
                            val bitmap = image.imageData.toBitmap()
                            if (bitmap != null) {
                                state.results[id] = ResultDto.Success(
                                    uuid = id,
                                    prompt = prompt,
                                    face = face,
                                    style = style,
                                    aspect = aspect,
                                    originalBitmap = bitmap,
                                    serverImageFileId = image.imageId,
                                )
                            } else {
                                // An image that fails to decode also drops its placeholder rather
                                // than leaving it loading.
                                state.results.remove(id)
                            }
                        } else {
                            state.results.remove(id)
                            // Clear the selection if it points at the removed result.
                            if (state.selectedResultId == id) {
                                state.selectedResultId = null
                            }
                        }
                    }
                    // History is saved once per successful request, e.g. three successes out of
                    // four record three entries.
                    rateLimit.saveHistory()
                    state.publishState()
                } else if (result is NetworkResponse.Error) {
                    errorIds.add(ids[index])
                    errors.add(result)
                }
            }

            // All failed placeholders are removed, but only the first error is mapped and shown.
            if (errors.isNotEmpty()) {
                errorIds.forEach {
                    state.results.remove(it)
                }
                val error = errorMapper
                    .toTextToImageError(
                        errors.first(),
                        TextToImageFeature.ImageToImage
                    )
                state.errorState.value = error
                state.publishState()
            }
        }

        // Selects the first surviving variation in the map's key order; if all four failed, it
        // falls back to the first key in results, such as the original result.
        state.selectedResultId = state.results.keys.find { id -> id in ids } ?: state.results.keys.first()
        state.publishState()
    }

    private companion object {
        /**
         * Number of parallel requests and placeholders created per call.
         */
        const val RESULTS_COUNT = 4
        // Each request asks the server for a single image.
        const val IMAGES_PER_REQUEST = 1
        const val KEY_PARAMS = "params"
        const val KEY_INPUT_IMAGE = "input_image"
        const val KEY_INPUT_FACE_IMAGE = "source_face_image"
        const val KEY_INPUT_IMAGE_ID = "input_image_id"
        const val KEY_INPUT_FACE_ID = "source_face_image_id"
        /**
         * Filename used for both the input image and the face image uploads.
         */
        const val KEY_INPUT_IMAGE_FILENAME = "input_image.jpg"
        const val FEATURE_TITLE = "image-create-i2i"
        const val KEY_IMG_ENDPOINT = "tti_2"
        /**
         * JPEG quality on the 0 to 100 scale used for both uploaded images.
         */
        const val QUALITY = 95
    }
}
