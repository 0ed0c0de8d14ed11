/*
 * Adds the auth headers before a request proceeds, but only when its Retrofit service method
 * carries the Authenticated annotation. Requests without that annotation or without an Invocation
 * tag pass through unchanged. So do requests for which the provider returns no token.
 */
package com.dravelin.networking.authentication

import com.dravelin.networking.AuthTokenProvider
import com.dravelin.networking.Authenticated
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import retrofit2.Invocation

internal class RetrofitAuthHeaderInterceptor(
    private val authTokenProviderFactory: () -> AuthTokenProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain
        var request = chain.request()
        // Retrofit tags the requests it builds with an Invocation naming the interface method,
        // which is how the annotation is looked up.
        val invocation = request.tag(Invocation::class.java)

        if (invocation?.method()?.getAnnotation(Authenticated::class.java) != null) {
            // first attempt to get token
            runBlocking {
                authTokenProviderFactory().getToken()?.let { token ->
                    request = request.newBuilder().withAuthToken(token).build()
                }
            }
        }

        return chain.proceed(request)
    }
}
