/*
 * Builds the base OkHttpClient for this network module, with 60-second call, read and connect
 * timeouts and four application interceptors. In other builds they run in the order headers,
 * logging, authentication, Chucker, so the logger sees each request before the authentication
 * interceptor runs. In debug builds logging is moved to the last position, after the
 * authentication and Chucker interceptors. Chucker records the traffic for inspection on the
 * device.
 */
package com.dravelin.libAiNetwork.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.dravelin.common.debugMenu.isDebugBuildType
import com.dravelin.libAiNetwork.network.HeadersInterceptor
import com.dravelin.libAiNetwork.network.PhotoleapLoggingInterceptor
import com.dravelin.photoleap.auth.AuthenticationInterceptor
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AiNetworkModule_ProvideOkhttpClientFactory : Factory<OkHttpClient> {
  override fun `get`(): OkHttpClient = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideOkhttpClient(
      context: Context,
      headersInterceptor: HeadersInterceptor,
      authenticationInterceptor: AuthenticationInterceptor,
    ): OkHttpClient {
      val loggingInterceptor = PhotoleapLoggingInterceptor()
      // The level is set before the instance is added, so it applies in either position in the
      // chain.
      loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
      // Chucker stores the calls it captures through this collector, which is tied to the given
      // context.
      val collector = ChuckerCollector(context)
      val chuckerInterceptor = ChuckerInterceptor.Builder(context)
          .collector(collector)
          .build()
      // callTimeout bounds the whole call, including redirects and retries, to 60 seconds. A
      // response whose separate reads each stay under the 60-second read timeout can therefore
      // still fail overall.
      val builder = OkHttpClient.Builder()
          .callTimeout(60, TimeUnit.SECONDS)
          .readTimeout(60, TimeUnit.SECONDS)
          .connectTimeout(60, TimeUnit.SECONDS)
          .addInterceptor(headersInterceptor)
          .addInterceptor(loggingInterceptor)
          .addInterceptor(authenticationInterceptor)
          .addInterceptor(chuckerInterceptor)
      // In debug builds the logging interceptor is moved to the end of the chain
      if (isDebugBuildType()) {
        // remove() takes this same instance out of the builder's mutable interceptor list, and
        // addInterceptor appends it again. Without the removal it would run twice per request.
        builder.interceptors().remove(loggingInterceptor)
        builder.addInterceptor(loggingInterceptor)
      }
      return builder.build()
    }
  }
}
