/*
 * Sends a face image and JSON parameters to a remote prediction endpoint and hands back a decoded
 * Bitmap through callbacks. requestResults trims the prompt and runs fetchResults on the IO
 * dispatcher through networkService.apiCall. It then maps the resulting NetworkResponse to
 * onSuccess or onError. fetchResults runs inside analytics.reportRequestId, which supplies the
 * flow id sent with the request, and turns the Retrofit reply into either raw image bytes or an
 * error response. prepareMultipartBodyParts builds the request from the model's input and param
 * keys.
 */
package com.dravelin.featureRemote.network

import android.graphics.Bitmap
import com.dravelin.featureRemote.data.RemoteFeatureError
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictSyncApi
import com.dravelin.libUtil.bitmap.toBitmap
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.extensions.truncateToWords
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import network.RemoteFeatureApiResponse
import network.RemoteFeatureRequestMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject

class RemoteFeatureNetworkUseCase @Inject constructor(
    private val networkService: NetworkResponseService,
    private val analytics: ServerAnalytics,
    private val api: PredictSyncApi,
    private val requestMapper: RemoteFeatureRequestMapper,
    private val dispatchers: InjectedDispatchers
) {
    /**
     * The callbacks are invoked after withContext returns, so they run on the caller's dispatcher
     * rather than the IO one.
     */
    suspend fun requestResults(
        model: RemoteFeatureNetworkModel,
        onSuccess: (bitmap: Bitmap) -> Unit,
        onError: (error: RemoteFeatureError) -> Unit,
        prompt: String,
        faceBitmap: Bitmap,
        encryptedPreset: String,
    ): Unit = coroutineScope {
        val response = withContext(dispatchers.ioDispatcher) {
            val trimPrompt = prompt.trim().truncateToWords()
            val apiCall: suspend () -> Response<RemoteFeatureApiResponse> =
                { fetchResults(model, trimPrompt, faceBitmap, encryptedPreset) }
            networkService.apiCall(apiCall, API_CALL_WORKFLOW_NAME)
        }
        when (response) {
            is NetworkResponse.Error -> {
                Timber.tag(TAG).d(
                    "Endpoint: ${model.endpoint} resulted in an error: $response"
                )
                // Only a lost connection gets its own error. Every other failure becomes
                // GeneralFailure, including server errors and the synthetic 500s built in
                // fetchResults.
                val error = if (response.error == AiNetworkError.NoConnection)
                    RemoteFeatureError.NoConnection.instance
                else
                    RemoteFeatureError.GeneralFailure.instance
                onError.invoke(error)
            }

            is NetworkResponse.Success -> {
                when (val result = response.value) {
                    is RemoteFeatureApiResponse.SingleOutputResponse -> {
                        // A body that toBitmap cannot decode yields null and is reported as
                        // GeneralFailure instead of success.
                        val bitmap = result.image.toBitmap()
                        bitmap?.let { onSuccess.invoke(it) }
                            ?: onError.invoke(RemoteFeatureError.GeneralFailure.instance)
                    }
                }

            }
        }
    }

    private suspend fun fetchResults(
        model: RemoteFeatureNetworkModel,
        prompt: String,
        faceBitmap: Bitmap,
        encryptedPreset: String
    ): Response<RemoteFeatureApiResponse> {
        // The flowId given to this block is sent to the endpoint, so the analytics request id and
        // the network call share one identifier.
        return analytics.reportRequestId(
            relatedFeature = model.endpoint,
            source = null,
        ) { flowId ->
            val body = prepareMultipartBodyParts(model, prompt, faceBitmap, encryptedPreset)
            val response =
                api.predictSyncFeature(flowId, model.endpoint, body)
            val responseBody = response.body()
            // A successful status with no body counts as a failure and becomes a synthetic 500
            // response. An unsuccessful status keeps the server's code and error body.
            if (response.isSuccessful && responseBody != null) {
                try {
                    // bytes() loads the whole body into memory, which is why OutOfMemoryError is
                    // caught alongside IOException. Both become a 500 response carrying the
                    // exception message.
                    val rawBytes = responseBody.bytes()
                    Response.success(RemoteFeatureApiResponse.SingleOutputResponse(rawBytes))
                } catch (e: IOException) {
                    Response.error(
                        500,
                        "IO Exception occurred while reading response: ${e.message}"
                            .toResponseBody("text/plain".toMediaTypeOrNull())
                    )
                } catch (e: OutOfMemoryError) {
                    Response.error(
                        500,
                        "OutOfMemoryError occurred while reading response: ${e.message}"
                            .toResponseBody("text/plain".toMediaTypeOrNull())
                    )
                }
            } else if (response.isSuccessful) {
                Response.error(
                    500,
                    "Empty response body with code ${response.code()}"
                        .toResponseBody("text/plain".toMediaTypeOrNull())
                )
            } else {
                // A non-2xx reply keeps the server's status code and error body, so apiCall sees
                // the real failure.
                Response.error(response.code(), response.errorBody())
            }
        }
    }

    private suspend fun prepareMultipartBodyParts(
        model: RemoteFeatureNetworkModel,
        prompt: String,
        faceBitmap: Bitmap,
        encryptedPreset: String
    ): List<MultipartBody.Part> {
        // Each input key gets its own part, and the bitmap is compressed again for every key. For
        // example, two input keys produce two identical JPEG parts at quality 95, all named
        // input_image.jpg.
        val image =
            model.inputKeys.map { key ->
                val outputStream = ByteArrayOutputStream()
                faceBitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
                val imageData = outputStream.toByteArray()
                MultipartBody.Part.createFormData(
                    key.key,
                    "input_image.jpg",
                    imageData.toRequestBody("image/*".toMediaType())
                )
            }
        // A LinkedHashMap keeps the JSON fields in the same order as model.paramKeys.
        val paramsMap = LinkedHashMap<String, Any>()
        model.paramKeys.forEach {
            when (it) {
                ParamKey.PROMPT -> paramsMap[it.key] = prompt
                // Each request draws a fresh seed from 0 to Int.MAX_VALUE inclusive.
                ParamKey.SEED -> paramsMap[it.key] = (0..Int.MAX_VALUE).random()
                ParamKey.ENCRYPTED_PRESET -> paramsMap[it.key] = encryptedPreset
                else -> {}
            }
        }
        // Values are mixed (String and Int), so the map is typed Any and serialized with the
        // mapper's Gson instance. A seed therefore appears as a JSON number, not a string.
        val json = requestMapper.gson.toJson(paramsMap)
        // The params part always comes first, followed by the image parts in inputKeys order.
        return listOf(MultipartBody.Part.createFormData("params", json)) + image
    }

    companion object {
        private const val TAG = "RemoteFeatureNetworkUseCase"
        /**
         * This label is passed to networkService.apiCall with every request from this class,
         * whatever endpoint the model names.
         */
        private const val API_CALL_WORKFLOW_NAME = "aiStickers"
    }
}
