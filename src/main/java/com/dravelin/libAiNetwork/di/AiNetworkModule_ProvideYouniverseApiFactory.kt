/*
 * Supplies the BundlesAvatarApi Retrofit service against BuildConfig.T2I_API_URL, the same base as
 * TextToImageApi. It runs on a client extended by AiNetworkModule.createClientBuilder with the
 * shared cache. Responses therefore stay fresh for 30 days unless the request sends Cache-Control:
 * no-cache, and a PL-Force-cache-update: true header forces revalidation.
 */
package com.dravelin.libAiNetwork.di

import com.dravelin.libAiNetwork.BuildConfig
import com.dravelin.libAiNetwork.avatar.BundlesAvatarApi
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Objects
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AiNetworkModule_ProvideYouniverseApiFactory : Factory<BundlesAvatarApi> {
  override fun `get`(): BundlesAvatarApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideYouniverseApi(
      client: OkHttpClient,
      cache: Cache,
      provider: BaseUrlProvider,
    ): BundlesAvatarApi {
      // The copied builder keeps the injected client's interceptors and timeouts and appends the
      // cache interceptors after them.
      val builder = AiNetworkModule.createClientBuilder(client, cache)
      // A separate OkHttpClient is built for this service on each call.
      val api = Retrofit.Builder()
          .baseUrl(BuildConfig.T2I_API_URL)
          .client(builder.build())
          .addConverterFactory(GsonConverterFactory.create())
          .build()
          .create(BundlesAvatarApi::class.java)
      return Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
