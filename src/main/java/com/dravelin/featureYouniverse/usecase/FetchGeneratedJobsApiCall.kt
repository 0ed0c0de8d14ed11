/*
 * Fetches generated jobs for one jobId by passing FetchGeneratedJobsResponse(useCase,
 * jobId)::invoke to useCase.serverAnalytics.methodInvoke under the "ai_avatars" label and the
 * current analytics session id. The result is converted to a NetworkResponse, and each Exception
 * becomes an Error value.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.toNetworkResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class FetchGeneratedJobsApiCall(
    private val tag: String,
    private val useCase: YouniverseResultUseCase,
    private val jobId: String,
    private val scope: CoroutineScope?,
) {

    suspend operator fun invoke(): NetworkResponse<*> {
        return try {
            useCase.serverAnalytics.methodInvoke(
                "ai_avatars",
                useCase.youniverseAnalytics.sessionId.toString(),
                FetchGeneratedJobsResponse(useCase, jobId)::invoke,
            ).toNetworkResponse()
        } catch (ex: Exception) {
            // A lost connection (IOException) becomes NoConnection, while cancellation becomes
            // GenericError and is not logged.
            when (ex) {
                is IOException -> {
                    return NetworkResponse.Error(AiNetworkError.NoConnection)
                }

                is CancellationException -> return NetworkResponse.Error(AiNetworkError.GenericError())
                else -> scope?.let {
                    Timber.tag("AiNetwork").e(ex, "error caught for $tag")
                }
            }

            return NetworkResponse.Error(AiNetworkError.GenericError())
        }
    }
}
