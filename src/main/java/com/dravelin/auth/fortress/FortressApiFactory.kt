/*
 * Builds a FortressAPI client for one base URL. Each call makes its own OkHttp client with a
 * ServerTimeInterceptor over the given storage and its own Moshi instance. It wires both into a
 * Retrofit builder and returns the implementation Retrofit creates for the interface, so nothing
 * is shared between calls.
 */
package com.dravelin.auth.fortress

import com.dravelin.auth.normalizedclock.ServerTimeDifferenceStorage
import com.squareup.moshi.Moshi

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import unnamed.ServerTimeInterceptor

object FortressApiFactory {

    @JvmStatic
    fun createApi(
        url: String,
        storage: ServerTimeDifferenceStorage
    ): FortressAPI {
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.a(ServerTimeInterceptor(storage))
        val client = OkHttpClient(okHttpClientBuilder)

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.b = client
        retrofitBuilder.baseUrl(url)

        val moshi = Moshi(Moshi.Builder())
        retrofitBuilder.d.add(MoshiConverterFactory(moshi))

        return retrofitBuilder.b().create(FortressAPI::class.java)
    }
}
