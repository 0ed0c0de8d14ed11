/*
 * Loads the generation job list by routing GetGenerationJobsCall(useCase)::invoke through
 * useCase.serverAnalytics.methodInvoke with the "ai_avatars" label and session id, then converts
 * the result to a NetworkResponse. Thrown Exceptions are folded into Error values.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.toNetworkResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class GetGenerationJobsApiCall(
    private val tag: String,
    private val useCase: YouniverseResultUseCase,
    private val scope: CoroutineScope?,
) {
    suspend operator fun invoke(): NetworkResponse<*> {
        return try {
            useCase.serverAnalytics.methodInvoke(
                "ai_avatars",
                useCase.youniverseAnalytics.sessionId.toString(),
                GetGenerationJobsCall(useCase)::invoke,
            ).toNetworkResponse()
        } catch (ex: Exception) {
            // IOException yields NoConnection, and CancellationException yields GenericError with
            // no log entry.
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
