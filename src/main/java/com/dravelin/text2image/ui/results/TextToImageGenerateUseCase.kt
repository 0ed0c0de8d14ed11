/*
 * Runs one text-to-image request and turns its outcome into a SingleResultUiState for the results
 * screen. generate first opens a new analytics flow, then calls the API through
 * networkService.apiCall, with analytics.reportRequestId supplying the request id. A failed call
 * is logged and mapped to an error state. A successful call goes to onNetworkResponseSuccess,
 * which downloads the image and builds the success state. Both paths call trackProcessEnded, and
 * the result is null only when the download is cancelled.
 */
package com.dravelin.text2image.ui.results

import android.graphics.Bitmap
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.text2image.TextToImageApi
import com.dravelin.libUiComponents.imageResultsUi.SingleResultUiState
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.textToImage.TextToImageAnalytics
import com.dravelin.text2image.ui.input.TextToImageUserInput
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import timber.log.Timber

class TextToImageGenerateUseCase @Inject constructor(
    private val textToImageApi: TextToImageApi,
    private val bitmapRetriever: BitmapRetriever,
    private val textToImageAnalytics: TextToImageAnalytics,
    private val analytics: ServerAnalytics,
    private val networkService: NetworkResponseService,
) {

    suspend fun generate(
        prompt: String,
        userInput: TextToImageUserInput
    ): SingleResultUiState? {
        // The new flow id is stored on the shared analytics object before the request, so
        // trackProcessEnded in either branch reports under this flow.
        textToImageAnalytics.flowId = textToImageAnalytics.createFlow()
        val localPredictionId = UUID.randomUUID()

        // apiCall runs the lambda under the label "generate" and yields either
        // NetworkResponse.Error or NetworkResponse.Success, which the when below handles
        // exhaustively.
        val errorOrStringId = networkService.apiCall({
            // reportRequestId tags the call with "text to image" and the secondary flow id, then
            // hands the lambda the requestId passed to generateImage; quality and subscriber flags
            // are always sent as false.
            analytics.reportRequestId("text to image", textToImageAnalytics.secondaryFlowId.toString()) { requestId ->
                textToImageApi.generateImage(
                    requestId = requestId,
                    prompt = prompt,
                    styleId = userInput.styleId,
                    highQuality = false,
                    isSubscriber = false
                )
            }
        }, "generate")

        when (errorOrStringId) {
            is NetworkResponse.Error -> {
                textToImageAnalytics.trackProcessEnded(userInput.toAnalytics(Analytics.Result.Failure))
                Timber.tag("TextToImageGenerateUseCase")
                    .e(errorOrStringId.error, "get error. userInput=$userInput\terror:${errorOrStringId.error.message}")
                // NotLoggedInError and HeavyTrafficError are matched by equality as single
                // objects, the others by type; any error kind not listed falls back to
                // GenericError.
                val errorUiState = when(errorOrStringId.error) {
                    is AiNetworkError.GenericError -> SingleResultUiState.Error.GenericError
                    is AiNetworkError.NotValidInput -> SingleResultUiState.Error.InvalidInput
                    AiNetworkError.NotLoggedInError -> SingleResultUiState.Error.AuthenticationError
                    AiNetworkError.HeavyTrafficError -> SingleResultUiState.Error.HeavyTrafficError
                    is AiNetworkError.ProfanityInput -> SingleResultUiState.Error.ProfanityInput
                    else -> SingleResultUiState.Error.GenericError
                }
                return errorUiState
            }
            is NetworkResponse.Success -> {
                return onNetworkResponseSuccess(userInput, errorOrStringId)
            }
        }
    }

    private suspend fun onNetworkResponseSuccess(
        userInput: TextToImageUserInput,
        result: NetworkResponse.Success<TextToImageApi.GenerateImageResponse>
    ): SingleResultUiState? {
        // Success is recorded as soon as the API answers, before the download, so a later download
        // failure still counts as a successful process in analytics.
        textToImageAnalytics.trackProcessEnded(userInput.toAnalytics(Analytics.Result.Success))

        try {
            val inputUri = result.value.resultUrl

            val bitmap = bitmapRetriever.retrieveFromUrl(inputUri)
            // The third value is the width-to-height ratio; for example, a 1024×768 bitmap gives
            // 1024f / 768 ≈ 1.333.
            return SingleResultUiState.Success( result.value.resultUrl, bitmap, bitmap.width.toFloat() / bitmap.height)
        } catch (e: CancellationException) {
            // Cancellation yields null instead of an error state, so callers must treat null as
            // "no result" rather than a failure.
            return null
        } catch (e: Exception) {
            // Any other failure while fetching or decoding the image is logged and shown as a
            // generic error.
            Timber.tag("TextToImageGenerateUseCase").e(e, "Failed to prepare images")
            return SingleResultUiState.Error.GenericError
        }
    }
}
