/*
 * Fetches packs and maps the result to NetworkResponse in two ways. The extension sends
 * requestPacks through trackRequest using the flow id. The class sends a FetchPacksResponse call
 * through reportApiCall using the user id. Both treat IOException as NoConnection and any other
 * exception as GenericError, logging it unless it is a cancellation.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.toNetworkResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.Response
import timber.log.Timber

internal suspend fun YouniverseCreateUseCase.fetchPacksApiCall(tag: String, packIds: List<String>): NetworkResponse<*> {
    return try {
        // The String that trackRequest passes into the lambda becomes the user id for
        // requestPacks; tag is used only in the log message.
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

/**
 * Holds the log tag and query for one packs request; each invoke builds a fresh
 * FetchPacksResponse.
 */
class FetchPacksApiCall(
    private val logTag: String,
    private val useCase: YouniverseResultUseCase,
    private val query: String
) {
    suspend operator fun invoke() = try {
        useCase.serverAnalytics.reportApiCall(
            serviceName = "ai_avatars",
            analyticsReporterUserId = useCase.youniverseAnalytics.userId.toString(),
            apiCall = FetchPacksResponse(useCase, query)::invoke
        ).toNetworkResponse()
    } catch (e: Exception) {
        if (e is IOException) {
            NetworkResponse.Error(AiNetworkError.NoConnection)
        } else {
            if (e !is CancellationException) {
                Timber.tag("AiNetwork").e(e, "$LOG_EXCEPTION_TAG $logTag")
            }
            NetworkResponse.Error(AiNetworkError.GenericError())
        }
    }

    private companion object {
        /**
         * Gives the same log prefix the extension function writes inline.
         */
        const val LOG_EXCEPTION_TAG = "error caught for"
    }
}
