/*
 * Fetches results for one job through the server analytics reporter and turns every outcome into a
 * NetworkResponse. invoke builds a FetchResultsResponse for jobId and hands its invoke to
 * reportApiCall, which must supply the access token that invoke needs. The reply is converted with
 * toNetworkResponse, and any caught Exception is returned as NetworkResponse.Error.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.toNetworkResponse

import java.io.IOException
import java.util.concurrent.CancellationException

import timber.log.Timber

class FetchResultsApiCall(
    private val logTag: String,
    private val useCase: YouniverseResultUseCase,
    private val jobId: String
) {
    suspend operator fun invoke() = try {
        useCase.serverAnalytics.reportApiCall(
            serviceName = "ai_avatars",
            analyticsReporterUserId = useCase.youniverseAnalytics.userId.toString(),
            apiCall = FetchResultsResponse(useCase, jobId)::invoke
        ).toNetworkResponse()
    } catch (e: Exception) {
        // A connection problem, such as a socket timeout, maps to NoConnection and is not logged.
        if (e is IOException) {
            NetworkResponse.Error(AiNetworkError.NoConnection)
        } else {
            // Cancellation still yields GenericError but is kept out of the error log.
            if (e !is CancellationException) {
                Timber.tag("AiNetwork").e(e, "$LOG_EXCEPTION_TAG $logTag")
            }
            NetworkResponse.Error(AiNetworkError.GenericError())
        }
    }

    private companion object {
        /**
         * Log prefix, followed by logTag so that failures from different callers can be told
         * apart.
         */
        const val LOG_EXCEPTION_TAG = "error caught for"
    }
}
