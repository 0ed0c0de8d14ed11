/*
 * Sends the cancel-generation-job request through useCase.serverAnalytics.methodInvoke, labelled
 * "ai_avatars" with the analytics session id, and converts the outcome with toNetworkResponse. Any
 * Exception is turned into a NetworkResponse.Error value rather than rethrown.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.model.GetGenerationJobResponse
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.toNetworkResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class CancelGenerationJobApiCall(
    private val tag: String,
    private val useCase: YouniverseResultUseCase,
    private val response: GetGenerationJobResponse,
    private val scope: CoroutineScope?,
) {

    suspend operator fun invoke(): NetworkResponse<*> {
        return try {
            useCase.serverAnalytics.methodInvoke(
                "ai_avatars",
                useCase.youniverseAnalytics.sessionId.toString(),
                CancelGenerationJobCall(useCase, response)::invoke,
            ).toNetworkResponse()
        } catch (ex: Exception) {
            // IOException maps to NoConnection; CancellationException, which on the JVM is also
            // what coroutine cancellation throws, maps to GenericError without logging.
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
