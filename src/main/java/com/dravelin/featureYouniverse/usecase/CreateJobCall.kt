/*
 * Starts a generation job by building a GenerateJobRequest from the caller's inputs, quantity,
 * concept and tags, sending it through youniverseApi inside serverAnalytics.trackApiCall, and
 * converting the result into a NetworkResponse carrying a String. The whole try/catch is the
 * returned expression, so the catch branch must also yield a NetworkResponse.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.model.GenerateJobRequest
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.toNetworkResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Makes a call to the backend to start the generation job.
 */
internal suspend fun YouniverseCreateUseCase.createJobCall(
    tag: String,
    inputs: List<String>,
    quantity: Int?,
    conceptId: String,
    tags: List<String>
): NetworkResponse<String> {
    return try {
        val userId = youniverseAnalytics.userId.toString()

        val responseWrapper = serverAnalytics.trackApiCall("ai_avatars", userId) {
            // The GenerateJobRequest passes quantity, which may be null, as numImages unchanged,
            // and passes tags as freeTags.
            youniverseApi.createGenerationJob(
                authorization = it,
                generateJobRequest = GenerateJobRequest(
                    inputs = inputs,
                    numImages = quantity,
                    conceptId = conceptId,
                    freeTags = tags
                )
            )
        }
        responseWrapper.toNetworkResponse()
    } catch (ex: Exception) {
        // Without this early return, an IOException would fall through to the GenericError at the
        // end of the catch block.
        if (ex is IOException) {
            return NetworkResponse.Error(AiNetworkError.NoConnection)
        }
        if (ex !is CancellationException) {
            Timber.tag("AiNetwork").e(ex, "error caught for $tag")
        }
        NetworkResponse.Error(AiNetworkError.GenericError())

    }

}
