/*
 * Supplies the PredictSyncApi Retrofit service. It uses the same setup as the asynchronous
 * variant: the injected OkHttpClient unchanged, the BaseUrlProvider.getApiBaseUrl() host and Gson
 * conversion. Each call creates a fresh Retrofit instance and proxy.
 */
package com.dravelin.libAiNetwork.di

import com.dravelin.libAiNetwork.predict.PredictSyncApi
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
class AiNetworkModule_PredictSyncApiFactory : Factory<PredictSyncApi> {
  override fun `get`(): PredictSyncApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun providePredictSyncApi(httpClient: OkHttpClient, baseUrlProvider: BaseUrlProvider):
        PredictSyncApi {
      // The base URL is read when the provider runs, so a later change in BaseUrlProvider does not
      // affect an already created service.
      val api = Retrofit.Builder()
          .baseUrl(baseUrlProvider.getApiBaseUrl())
          .client(httpClient)
          .addConverterFactory(GsonConverterFactory.create())
          .build()
          .create(PredictSyncApi::class.java)
      // Fails with this message instead of handing a null service to dependents.
      return Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
