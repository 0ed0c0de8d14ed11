/*
 * Runs a suspend Retrofit call and turns both its response and any thrown exception into a
 * NetworkResponse. Callers therefore get an error value rather than an exception.
 */
package com.dravelin.libAiNetwork.network

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import timber.log.Timber

internal suspend fun <T> CoroutineScope.apiCall(
    block: suspend () -> Response<T>,
    tag: String
): NetworkResponse<T> {
    return try {
        block().toNetworkResponse()
    } catch (e: Exception) {
        // An IOException is reported as NoConnection and is not logged.
        if (e is IOException) {
            NetworkResponse.Error(AiNetworkError.NoConnection)
        } else {
            // A CancellationException is left out of the log. Any other exception is logged with
            // the caller's tag before becoming GenericError.
            if (e !is CancellationException) Timber.tag("AiNetwork").e(e, "error caught for $tag")
            NetworkResponse.Error(AiNetworkError.GenericError())
        }
    }
}
