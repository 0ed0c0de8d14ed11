/*
 * Builds OkHttp client builders that add a disk cache and two interceptors controlling how that
 * cache is used. An application interceptor turns a PL-Force-cache-update: true request header
 * into max-age=0, so the cache revalidates instead of serving a stored copy. A network interceptor
 * then gives network responses a 30-day max age, so later identical requests can be answered from
 * the cache. The avatar service providers call createClientBuilder and build the result.
 */
package com.dravelin.libAiNetwork.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object AiNetworkModule {

    /**
     * Returns a builder copied from client, so the passed client is left unchanged, and the caller
     * must call build(). The copy keeps the client's existing interceptors, so the two added here
     * run after them.
     */
    fun createClientBuilder(client: OkHttpClient, cache: Cache) =
        client
            .newBuilder()
            .cache(cache)
            .addInterceptor(Interceptor { chain ->
                var request = chain.request()
                // A missing header gives null, and toBoolean() is true only for "true" in any
                // letter case, so only an explicit true forces revalidation.
                if (request.headers["PL-Force-cache-update"]?.toBoolean() == true) {
                    val cacheControl = CacheControl.Builder()
                        .maxAge(0, TimeUnit.SECONDS)
                        .build()

                    request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build()
                    // Use cache otherwise
                }
                chain.proceed(request = request)
            })
            // Sets a 30-day max age on responses unless the request asked for no-cache
            .addNetworkInterceptor(Interceptor { chain ->
                val request = chain.request()
                // The response is fetched first so that its headers can be replaced. Responses
                // served from the cache never reach a network interceptor.
                val response = chain.proceed(request = request)
                // Only the exact header value "no-cache" opts out, so "no-cache, no-store" still
                // gets the 30-day header.
                if (request.header("Cache-Control") != "no-cache") {
                    val cacheControl = CacheControl.Builder()
                        .maxAge(30, TimeUnit.DAYS)
                        .build()

                    // header() replaces any Cache-Control sent by the server, so the cache treats
                    // the response as fresh for 30 days.
                    response.newBuilder()
                        .header("Cache-Control", cacheControl.toString())
                        .build()
                } else {
                    response
                }
            })
}
