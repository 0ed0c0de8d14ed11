/*
 * Adds an authentication header to each OkHttp request: the user token when one can be obtained,
 * otherwise the app's API key.
 */
package com.dravelin.photoleap.auth

import android.content.Context

import com.dravelin.auth.UserAccessTokenManager
import com.dravelin.photoleap.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class AuthenticationInterceptor @Inject constructor(
    private val tokenManager: UserAccessTokenManager,
    @ApplicationContext context: Context,
) : Interceptor {
    /**
     * Read once at construction, so the key string stays fixed for the singleton's lifetime.
     */
    private val apiKey = context.getString(R.string.server_api_key)

    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the calling network thread until a lookup finishes; a forced refresh is tried
        // only when the non-forced lookup yields null.
        val authToken = runBlocking {
            tokenManager.getCredentials(forceRefresh = false)?.userToken
                ?: tokenManager.getCredentials(forceRefresh = true)?.userToken
        }

        val request = if (authToken != null) {
            chain.request().newBuilder().header("x-dravelin-auth-token", authToken).build()
        } else {
            chain.request().newBuilder().header("x-dravelin-api-key", apiKey).build()
        }
        return chain.proceed(request)
    }
}
