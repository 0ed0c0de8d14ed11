package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.toNetworkResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.Response
import timber.log.Timber

/**
 * tag only labels the error log line and never changes the request.
 */
internal suspend fun YouniverseCreateUseCase.fetchPacksApiCall(tag: String, packIds: List<String>): NetworkResponse<*> {
    return try {
        // The String passed to the lambda by trackRequest becomes the userId for the packs
        // request.
        val response: Response<*> = serverAnalytics.trackRequest("ai_avatars", youniverseAnalytics.flowId.toString()) { it: String -> requestPacks(it, packIds) }
        response.toNetworkResponse()
    } catch (exception: Exception) {
        // I/O failures mean no connection; other errors are logged unless the coroutine was cancelled.
        if (exception is IOException) {
            NetworkResponse.Error(AiNetworkError.NoConnection)
        } else {
            if (exception !is CancellationException) {
                Timber.tag("AiNetwork").e(exception, "error caught for $tag")
            }
            NetworkResponse.Error(AiNetworkError.GenericError())
        }
    }
}
