/*
 * Forwards each request through the OkHttp chain unchanged and returns the response as it comes
 * back.
 */
package com.dravelin.networking.logging

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException if the chain is not a RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        return realChain.proceed(realChain.request())
    }

}
