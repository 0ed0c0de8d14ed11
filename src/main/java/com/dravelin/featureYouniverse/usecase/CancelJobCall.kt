/*
 * Sends a cancel request for one generation job through youniverseApi, wrapped in
 * serverAnalytics.trackApiCall, and turns the outcome into a NetworkResponse with no payload.
 * Thrown exceptions do not escape: an IOException maps to NoConnection, and any other Exception
 * maps to GenericError.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.toNetworkResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Makes a call to the backend to cancel the generation job.
 */
internal suspend fun YouniverseCreateUseCase.cancelJobCall(
    tag: String,
    jobId: String
): NetworkResponse<Unit> {
    try {
        val userId = serverAnalytics.let {
            youniverseAnalytics.userId.toString()
        }

        // The value the block receives is passed as the authorization for the request, and jobId
        // is passed through unchanged.
        val responseWrapper = serverAnalytics.trackApiCall("ai_avatars", userId) {
            youniverseApi.cancelGenerationJob(
                authorization = it,
                jobId = jobId
            )
        }
        return responseWrapper.toNetworkResponse()
    } catch (ex: Exception) {
        if (ex is IOException) {
            return NetworkResponse.Error(AiNetworkError.NoConnection)
        }
        if (ex !is CancellationException) {
            Timber.tag("AiNetwork").e(ex, "error caught for $tag")
        }
        return NetworkResponse.Error(AiNetworkError.GenericError())

    }

}
