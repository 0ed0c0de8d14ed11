/*
 * Supplies the TextToImageApi Retrofit service on the injected OkHttpClient, with Gson conversion
 * and a base URL fixed at build time by BuildConfig.T2I_API_URL. It does not go through
 * createClientBuilder, so no disk cache or cache-control rewriting is added for these calls.
 */
package com.dravelin.libAiNetwork.di

import com.dravelin.libAiNetwork.BuildConfig
import com.dravelin.libAiNetwork.text2image.TextToImageApi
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
class AiNetworkModule_ProvideTextToImageApiFactory : Factory<TextToImageApi> {
  override fun `get`(): TextToImageApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideTextToImageApi(httpClient: OkHttpClient, baseUrlProvider: BaseUrlProvider):
        TextToImageApi {
      // The BundlesAvatarApi provider uses the same T2I_API_URL base; only the client setup
      // differs.
      val api = Retrofit.Builder()
          .baseUrl(BuildConfig.T2I_API_URL)
          .client(httpClient)
          .addConverterFactory(GsonConverterFactory.create())
          .build()
          .create(TextToImageApi::class.java)
      // Fails immediately with this message instead of injecting a null service.
      return Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
