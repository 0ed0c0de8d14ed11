/*
 * Helpers that put one token into both the Bearer Authorization header and x-dravelin-auth-token,
 * and rebuild a failed response's request with a new token.
 */
package com.dravelin.networking.authentication

import okhttp3.Request
import okhttp3.Response

internal fun Request.Builder.withAuthToken(authToken: String): Request.Builder {
    header("Authorization", "Bearer $authToken").apply {
        header("x-dravelin-auth-token", authToken)
    }
    return this
}

internal fun Response.replaceAuthToken(token: String): Request {
    request.newBuilder().apply {
        removeHeader("Authorization")
        removeHeader("x-dravelin-auth-token")
        withAuthToken(token)
        return build()
    }
}
