/*
 * Sends the selected successful text-to-image result to the "image-create-enhance" prediction
 * endpoint and writes the enhanced image back into the shared TextToImageState. requestResult
 * gathers the result's prompt, optional face and image, plus the selected style's prompts. It
 * builds a multipart request and runs it through networkService.apiCall, which yields a
 * NetworkResponse. On success, the result's upscaled field gets the decoded image and the rate
 * limit history is saved. On error, upscaled is reset to Upscaled.None and a mapped error is put
 * into errorState.
 */
package com.dravelin.text2image.network.enhance

import android.graphics.Bitmap
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictSyncApi
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libUtil.bitmap.toBitmap
import com.dravelin.libUtil.extensions.truncateToWords
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.textToImage.TextToImageAnalytics
import com.dravelin.text2image.TextToImageState
import com.dravelin.text2image.network.TextToImageErrorMapper
import com.dravelin.text2image.network.TextToImageFeature
import com.dravelin.text2image.results.ResultDto
import com.dravelin.text2image.results.ResultDto.Success.Upscaled
import com.dravelin.text2image.style.SelectedStyleUseCase
import com.dravelin.text2image.style.StylesFactory
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Named
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

@StabilityInferred(parameters = 0)
class TextToImageEnhanceNetworkUseCase @Inject constructor(
    private val state: TextToImageState,
    private val api: PredictSyncApi,
    private val styleUseCase: SelectedStyleUseCase,
    private val analytics: ServerAnalytics,
    private val textToImageAnalytics: TextToImageAnalytics,
    private val gson: Gson,
    @Named(RATE_LIMIT_DI_NAME) private val rateLimit: RateLimit,
    private val errorMapper: TextToImageErrorMapper,
    private val networkService: NetworkResponseService
) {

    private companion object {
        /**
         * This qualifier name selects which RateLimit instance is injected. saveHistory on it is
         * called only after an enhance that produces a decodable image.
         */
        const val RATE_LIMIT_DI_NAME = "TTI_2"
    }

    private fun createImagePart(name: String, bitmap: Bitmap): MultipartBody.Part {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)
        val body: RequestBody =
            stream.toByteArray().toRequestBody("image/*".toMediaType())
        return MultipartBody.Part.createFormData(
            name,
            "$name.jpg",
            body
        )
    }

    suspend fun requestResult() {
        // Nothing is sent when no result is selected or when the selected entry is not a
        // ResultDto.Success.
        val id = state.selectedResultId ?: return
        val result = state.results[id] as? ResultDto.Success ?: return
        val prompt = result.prompt
        val face = result.face
        // When no style is selected or findStyle finds no match, stylePrompts is null, so both the
        // style prompt and the negative prompt stay null in the params.
        val selectedStyleId = styleUseCase.state.selectedStyleId
        val stylePrompts = selectedStyleId?.let {
            styleUseCase.stylesFactory.findStyle(selectedStyleId)?.let {
                StylesFactory.StylePrompts(
                    it.positivePrompt,
                    it.negativePrompt
                )
            }
        }
        // Only the user's prompt is trimmed and truncated; the style prompts are passed as found.
        val finalPrompt = prompt.trim().truncateToWords()
        val stylePrompt = stylePrompts?.stylePrompt
        val negativePrompt = stylePrompts?.negativePrompt
        // These values are read before the suspending call, so the request uses this result's
        // image and server id as they were at the start.
        val intermediateImageBitmap = result.displayBitmap
        val inputImageId = result.serverImageFileId
        // The request runs inside reportRequestId, which supplies the request id sent with the
        // call.
        val response = networkService.apiCall(
            call = {
                analytics.reportRequestId(
                    relatedFeature = "text to image",
                    source = textToImageAnalytics.flowId.toString()
                ) {
                    // listOfNotNull drops the face part when the result has no face, so the
                    // request carries either two or three parts: the params, an optional face, and
                    // the input image.
                    api.predictSyncFeature(
                        it,
                        "image-create-enhance",
                        listOfNotNull(
                            // param part
                            MultipartBody.Part.createFormData(
                                "params",
                                gson.toJson(
                                    TextToImageEnhanceParamsApiRequest(
                                        finalPrompt,
                                        stylePrompt,
                                        negativePrompt
                                    )
                                )
                            ),
                            // maybe input face
                            face?.let {
                                // A face that has an inputId is referenced by that id; otherwise
                                // its bitmap is uploaded as a JPEG part. The input image follows
                                // the same rule, using serverImageFileId or else displayBitmap.
                                with(it.inputId) {
                                    if (this != null) MultipartBody.Part.createFormData(
                                        "source_face_image_id",
                                        this
                                    )
                                    else createImagePart("source_face_image", it.bitmap)
                                }
                            },
                            // input image
                            if (inputImageId != null) MultipartBody.Part.createFormData(
                                "input_image_id",
                                inputImageId
                            )
                            else createImagePart("input_image", intermediateImageBitmap)
                        )
                    )!!.let {
                        // The raw body is read fully into bytes and rewrapped as a typed Response.
                        // apiCall therefore sees success only when the HTTP status is 2xx and a
                        // body is present.
                        val body = it.body()
                        if (it.isSuccessful && body != null) {
                            Response.success(TextToImageEnhanceApiResponse(body.bytes()))
                        } else {
                            // A non-success keeps the original status code and error body, which
                            // later reach the error mapper through the NetworkResponse.
                            Response.error(it.code(), it.errorBody()!!)
                        }
                    }
                }
            },
            callName = "textToImageEnhance"
        )
        when (response) {
            is NetworkResponse.Success -> {
                val image = response.value.image.toBitmap()
                // The result is looked up again after the suspending call, because the map may
                // have changed meanwhile; a missing or non-success entry is left untouched.
                val updateResult = state.results[id] as? ResultDto.Success
                if (updateResult != null) {
                    // A null bitmap from toBitmap resets upscaled to Upscaled.None and records no
                    // rate-limit history.
                    if (image != null) {
                        state.results[id] = updateResult.copy(
                            upscaled = Upscaled.Result(image, isEnabled = true)
                        )
                        // History is saved only when an enhanced image is actually stored in the
                        // result.
                        rateLimit.saveHistory()
                    } else {
                        state.results[id] = updateResult.copy(
                            upscaled = Upscaled.None
                        )
                    }
                }
                // The state is published even when the entry has disappeared, unlike the error
                // branch, which returns first.
                state.publishState()
            }
            is NetworkResponse.Error -> {
                // If the entry is gone or no longer a success, the error is dropped: errorState is
                // not set and nothing is published.
                val updateResult = state.results[id] as? ResultDto.Success ?: return
                state.results[id] = updateResult.copy(
                    upscaled = Upscaled.None
                )
                state.errorState.value = errorMapper.toTextToImageError(response, TextToImageFeature.Enhance)
                state.publishState()
            }
        }
    }

}
