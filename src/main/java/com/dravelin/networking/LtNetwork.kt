/*
 * Builds and wraps an OkHttpClient that attaches auth tokens to requests and retries failed ones
 * with a newer token. create installs the refresh authenticator and the header interceptor, both
 * fed by the same token-provider factory, and then runs the caller's init block. configure starts
 * from an existing client's builder, so the client it returns keeps that client's authenticator
 * and interceptors.
 */
package com.dravelin.networking

import com.dravelin.networking.authentication.RefreshTokenAuthenticator
import com.dravelin.networking.authentication.RetrofitAuthHeaderInterceptor
import okhttp3.OkHttpClient

interface LtNetwork {
    fun getOkHttpClient(): OkHttpClient

    fun configure(init: OkHttpClient.Builder.() -> Unit): LtNetwork {
        val builder = getOkHttpClient().newBuilder().apply(init)
        return LtNetworkImpl(builder.build())
    }

    companion object {
        fun create(
            authTokenProvider: () -> AuthTokenProvider,
            init: OkHttpClient.Builder.() -> Unit = {}
        ): LtNetwork {
            val builder = OkHttpClient.Builder()
            val refreshTokenAuthenticator =
                RefreshTokenAuthenticator(authTokenProvider)

            val authHeadersInterceptor =
                RetrofitAuthHeaderInterceptor(authTokenProvider)

            builder.apply {
                authenticator(refreshTokenAuthenticator)
                addInterceptor(authHeadersInterceptor)
            }
            // init runs after the auth setup, so the caller can add to it or replace the
            // authenticator.
            builder.init()

            val okHttpClient = builder.build()
            return LtNetworkImpl(okHttpClient)
        }
    }

    class LtNetworkImpl(private val okHttpClient: OkHttpClient) : LtNetwork {
        override fun getOkHttpClient(): OkHttpClient = okHttpClient
    }
}
