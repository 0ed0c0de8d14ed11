/*
 * Fetches the generated jobs and returns them as a NetworkResponse of GenerateJobObject items. It
 * uses the same analytics-wrapped call and exception mapping as the other calls in this package,
 * except that the request block comes from fetchGeneratedJobsBlock.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.toNetworkResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Makes a call to the backend to fetch the generated jobs.
 */
internal suspend fun YouniverseCreateUseCase.fetchGeneratedJobsCall(tag: String):
        NetworkResponse<List<GenerateJobObject>> {
    return try {
        val userId = youniverseAnalytics.userId.toString()

        // This use case instance is handed to fetchGeneratedJobsBlock, and the block it returns is
        // the one trackApiCall runs.
        val responseWrapper = serverAnalytics.trackApiCall(
            "ai_avatars",
            userId = userId,
            block = fetchGeneratedJobsBlock(this),

            )
        responseWrapper.toNetworkResponse()
    } catch (ex: Exception) {
        if (ex is IOException) {
            return NetworkResponse.Error(AiNetworkError.NoConnection)
        }
        if (ex !is CancellationException) {
            Timber.tag("AiNetwork").e(ex, "error caught for $tag")
        }
        NetworkResponse.Error(AiNetworkError.GenericError())

    }
}
