/*
 * Rewrites each outgoing request before passing it down the chain. It adds five client query
 * parameters from GeneralQueryParameters and accept and content-type headers from GeneralHeaders.
 */
package com.dravelin.common.billing.griffin

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * This will add common header and query parameters to every request.
 */
internal class CommonParameterInterceptor(
    private val parameters: GeneralQueryParameters,
    private val headers: GeneralHeaders
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val originalRequest = realChain.request()

        val urlBuilder = originalRequest.url.newBuilder()

        // addQueryParameter appends, so a request that already carries one of these names ends up
        // with that name twice.
        urlBuilder.addQueryParameter("app", parameters.packageName)
        urlBuilder.addQueryParameter("cv", parameters.clientVersion)
        urlBuilder.addQueryParameter("cvc", parameters.clientBuildVersion.toString())
        urlBuilder.addQueryParameter("plt", parameters.platform)
        urlBuilder.addQueryParameter("pltv", parameters.platformVersion.toString())

        val url = urlBuilder.build()

        val headers: Headers = originalRequest.headers.newBuilder().apply {
            // add appends rather than replaces, so any accept header the caller set stays
            // alongside this one.
            add("accept", this@CommonParameterInterceptor.headers.acceptResponseType)
            // Only requests with a body, such as a POST, get a content-type; a bodyless GET does
            // not.
            originalRequest.body?.let {
                add("content-type", this@CommonParameterInterceptor.headers.contentType)
            }
        }.build()

        val modifiedRequest: Request = originalRequest.newBuilder().apply {
            headers(headers)
            url(url)
        }.build()

        return realChain.proceed(modifiedRequest)
    }
}
