/*
 * Builds the fortress and DSR Retrofit services and returns them together as BackendApis. Both
 * services share one OkHttp client carrying a ServerTimeDiffInterceptor built from the given
 * storage, so every call to either backend passes through that interceptor. One Moshi converter
 * handles request and response bodies for both.
 */
package com.dravelin.auth.backendApi

import com.dravelin.auth.backendApi.dsr.DsrAPI
import com.dravelin.auth.backendApi.fortress.FortressAPI
import com.dravelin.auth.normalizedclock.ServerTimeDifferenceStorage
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import unnamed.ServerTimeDiffInterceptor

object BackendApiFactory {

  @JvmStatic
  fun createBackendApis(
    fortressUrl: String,
    dsrUrl: String,
    serverTimeDiffStorage: ServerTimeDifferenceStorage,
  ): BackendApis {
    // A fresh client is built on each call, so calling this twice gives two clients with separate
    // connection pools.
    val okHttpClient = OkHttpClient.Builder()
      .addInterceptor(ServerTimeDiffInterceptor(serverTimeDiffStorage)).build()
    // baseUrl throws IllegalArgumentException for a malformed URL, or for a URL with a path that
    // does not end in a slash.
    val fortressRetrofit = Retrofit.Builder()
      .baseUrl(fortressUrl)
      .client(okHttpClient)
      .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
      .build()

    // Shares the client and converters of the fortress instance, only the base URL differs.
    val dsrRetrofit = fortressRetrofit.newBuilder()
      .baseUrl(dsrUrl)
      .build()

    return BackendApis(
      fortress = fortressRetrofit.create<FortressAPI>(),
      dsr = dsrRetrofit.create<DsrAPI>(),
    )
  }
}
