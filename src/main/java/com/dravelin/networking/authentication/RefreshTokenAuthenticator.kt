/*
 * Answers OkHttp authentication challenges by retrying the failed request with a newer token.
 * authenticate reads the token the request carried. Under a lock on this instance it then calls
 * createNewRequest. That method either reuses a token already changed by another call or asks the
 * provider to refresh. Returning null makes OkHttp give up and hand back the failed response.
 */
package com.dravelin.networking.authentication

import com.dravelin.networking.AuthTokenProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

internal class RefreshTokenAuthenticator(
    private val authTokenProviderFactory: () -> AuthTokenProvider
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        var previousAuthToken = response.request.header("x-dravelin-auth-token")
        // The custom header holds the bare token, while the Authorization value still has its
        // 7-character scheme prefix, so "Bearer abc" becomes "abc".
        if (previousAuthToken == null) {
            // attempt to get token from bearer
            previousAuthToken = response.request.header("Authorization")?.drop(7) // "Bearer "
        }

        if (previousAuthToken == null) {
            Timber.tag("RefreshTokenAuthenticator")
                .d("Previous token is null. requestUrl [${response.request.url.toString()}")
            // With no token to compare against, no refresh is attempted.
            return null
        }

        // Concurrent challenges wait here. The first one refreshes, and later ones then see a
        // current token unlike the one they sent, so they retry with it instead of refreshing
        // again.
        synchronized(this) {
            return runBlocking {
                Timber.tag("RefreshTokenAuthenticator").d("Starting blocking refresh block")
                // 1. Get the current token.
                // 2. If it differs from the one the request used, retry with it
                // 3. Otherwise refresh the token and retry with the refreshed one

                createNewRequest(response, previousAuthToken)
            }
        }
    }

    private suspend fun createNewRequest(
        response: Response,
        previousAuthToken: String
    ): Request? {
        // If the provider has no current token, the request is not retried.
        val newToken = authTokenProviderFactory().getToken() ?: return null
        if (newToken != previousAuthToken) {
            Timber.tag("RefreshTokenAuthenticator")
                .d("Token already changed. Not need to refresh. Retrying request with new token")
            return response.replaceAuthToken(newToken)
        }

        Timber.tag("RefreshTokenAuthenticator").d("Refreshing token")
        // A null from refreshToken means the refresh failed, so control falls through to return
        // null.
        authTokenProviderFactory().refreshToken()?.let {
            Timber.tag("RefreshTokenAuthenticator").d("Retrying with refreshed token")
            return response.replaceAuthToken(it)
        }

        // Unable to refresh the token. Give up
        return null
    }
}
