/*
 * Maps a Retrofit Response onto NetworkResponse. A non-null body becomes Success, and anything
 * else becomes an AiNetworkError chosen by HTTP status. Each error is logged as a warning with the
 * request's method and URL, its headers minus the sensitive ones, and the raw response.
 */
package com.dravelin.libAiNetwork.network

import retrofit2.Response
import timber.log.Timber

internal fun <T> Response<T>.toNetworkResponse(): NetworkResponse<T> {
    return try {
        // A null body throws at !! and lands in the catch, so a success status without a body is
        // also an error. For example, 204 matches no branch and becomes GenericError(204).
        NetworkResponse.Success(body()!!) as NetworkResponse<T>
    } catch (t: Throwable) {
        // Specific codes are tested before the ranges, so 422 yields NotValidInput rather than
        // ClientError. A 404 falls through to ClientError(404, message).
        when {
            code() == 401 -> NetworkResponse.Error(AiNetworkError.NotLoggedInError)
            code() == 422 -> NetworkResponse.Error(AiNetworkError.NotValidInput(message()))
            code() == 451 -> NetworkResponse.Error(AiNetworkError.ProfanityInput(message()))
            code() == 429 -> NetworkResponse.Error(AiNetworkError.HeavyTrafficError)
            code() in clientErrorRange -> NetworkResponse.Error(
                AiNetworkError.ClientError(
                    code(),
                    message()
                )
            )

            code() in serverErrorRange -> NetworkResponse.Error(
                AiNetworkError.ServerError(
                    code(),
                    message()
                )
            )

            else -> NetworkResponse.Error(AiNetworkError.GenericError(code()))
        }.also {
            // The logging runs inside also, so the chosen error is still returned unchanged.
            val request = raw().request
            val requestString = buildString {
                append("method=")
                append(request.method)
                append("\nurl=")
                append(request.url)
                // The header list is added only when the request has headers. The index counts
                // only the headers kept by the filter, so separators stay correct after sensitive
                // headers are dropped.
                if (request.headers.size != 0) {
                    append(", headers=[")
                    // Header names are case-insensitive, so compare in lower case
                    request.headers
                        .filter { (name, _) -> name.lowercase() !in sensitiveHeaders }
                        .forEachIndexed { index, (name, value) ->
                            if (index > 0) append(", ")
                            append(name)
                            append(':')
                            append(value)
                        }
                    append(']')
                }
                append('}')
            }
            Timber.tag("AiNetwork").w("Got ${code()} error\nrequest:$requestString\nresponse:${raw()}")
        }
    }
}

/**
 * Both ranges are inclusive and are consulted only after the specific status codes above.
 */
private val clientErrorRange = 400..499
private val serverErrorRange = 500..599

// Headers whose values are kept out of the logs
private val sensitiveHeaders = listOf("x-dravelin-auth-token", "x-dravelin-api-key")
