/*
 * Supplies the PredictAsyncApi Retrofit service for injection. providePredictAsyncApi builds a
 * Retrofit instance on the injected OkHttpClient, takes its base URL from
 * BaseUrlProvider.getApiBaseUrl(), uses Gson for JSON bodies and creates the interface proxy. Each
 * call builds a new Retrofit and a new proxy.
 */
package com.dravelin.libAiNetwork.di

import com.dravelin.libAiNetwork.predict.PredictAsyncApi
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Objects
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AiNetworkModule_PredictAsyncApiFactory : Factory<PredictAsyncApi> {
  override fun `get`(): PredictAsyncApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun providePredictAsyncApi(httpClient: OkHttpClient, baseUrlProvider: BaseUrlProvider):
        PredictAsyncApi {
      // baseUrl() rejects a URL whose path does not end in '/', so the provider's URL must keep
      // its trailing slash.
      val api = Retrofit.Builder()
          .baseUrl(baseUrlProvider.getApiBaseUrl())
          .client(httpClient)
          .addConverterFactory(GsonConverterFactory.create())
          .build()
          .create(PredictAsyncApi::class.java)
      // Rather than injecting null, this fails at once with a NullPointerException carrying this
      // message.
      return Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
