/*
 * Builds the ZazzleApi used for uploads: an OkHttp client with 30-second connect, read and write
 * timeouts, plus full body logging in debug builds only. That client goes into a Retrofit instance
 * with Gson conversion and the base URL from ZazzleBaseUrlProvider.
 */
package com.dravelin.featurePrint.zazzle.di

import com.dravelin.common.debugMenu.isDebugBuildType
import com.dravelin.featurePrint.zazzle.network.ZazzleApi
import com.dravelin.featurePrint.zazzle.network.ZazzleBaseUrlProvider

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import java.util.Objects
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ZazzleNetworkModule_ProvideZazzleApiFactory : Factory<ZazzleApi> {
  override fun get(): ZazzleApi {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideZazzleApi(urlProvider: ZazzleBaseUrlProvider): ZazzleApi {
      // A connect, read or write that stalls fails after 30 seconds instead of waiting
      // indefinitely.
      val builder = OkHttpClient.Builder()
          .connectTimeout(30, TimeUnit.SECONDS)
          .readTimeout(30, TimeUnit.SECONDS)
          .writeTimeout(30, TimeUnit.SECONDS)
      // Full request/response logging only in debug builds
      if (isDebugBuildType()) {
        builder.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
      }
      val client = builder.build()

      // The base URL is read once per call, so a provider change affects only APIs built
      // afterwards. Retrofit throws IllegalArgumentException if the URL cannot be parsed.
      val api = Retrofit.Builder()
          .baseUrl(urlProvider.getBaseUrl())
          .client(client)
          .addConverterFactory(GsonConverterFactory.create())
          .build()
          .create(ZazzleApi::class.java)
      // Rejects a null API with a NullPointerException carrying this message.
      return Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
