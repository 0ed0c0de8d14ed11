/*
 * Fetches the list of available concepts through youniverseApi, wrapped in
 * serverAnalytics.trackApiCall under "ai_avatars", and returns them as a NetworkResponse of
 * ConceptNetworkObject items or as an error.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.toNetworkResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Makes a call to the backend to fetch available concepts.
 */
internal suspend fun YouniverseCreateUseCase.fetchConceptsCall(
    tag: String
): NetworkResponse<List<ConceptNetworkObject>> {
    try {
        val userId = youniverseAnalytics.userId.toString()

        val responseWrapper = serverAnalytics.trackApiCall("ai_avatars", userId) {
            youniverseApi.getConcepts(authorization = it)
        }
        return responseWrapper.toNetworkResponse()
    } catch (ex: Exception) {
        if (ex is IOException) {
            return NetworkResponse.Error(AiNetworkError.NoConnection)
        }
        // A cancellation is not logged, but like every other non-I/O exception it still ends as
        // GenericError instead of being rethrown; tag is used only in this log message.
        if (ex !is CancellationException) {
            Timber.tag("AiNetwork").e(ex, "error caught for $tag")
        }
        return NetworkResponse.Error(AiNetworkError.GenericError())

    }

}
