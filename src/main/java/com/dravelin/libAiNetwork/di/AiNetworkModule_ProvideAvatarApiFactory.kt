/*
 * Supplies the AvatarApi Retrofit service. The injected client and cache pass through
 * AiNetworkModule.createClientBuilder, so avatar requests get the disk cache, forced revalidation
 * through PL-Force-cache-update and the 30-day response freshness. The base URL is fixed at build
 * time by BuildConfig.AVATARS_API_URL, and bodies use Gson.
 */
package com.dravelin.libAiNetwork.di

import com.dravelin.libAiNetwork.BuildConfig
import com.dravelin.libAiNetwork.avatar.AvatarApi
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
class AiNetworkModule_ProvideAvatarApiFactory : Factory<AvatarApi> {
  override fun `get`(): AvatarApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideAvatarApi(
      client: OkHttpClient,
      cache: Cache,
      provider: BaseUrlProvider,
    ): AvatarApi {
      // The base client is copied, not changed, so other services injected with the same
      // OkHttpClient keep their own settings.
      val builder = AiNetworkModule.createClientBuilder(client, cache)
      // Each call builds a new OkHttpClient from the copied builder, with the cache interceptors
      // placed after the base client's.
      val api = Retrofit.Builder()
          .baseUrl(BuildConfig.AVATARS_API_URL)
          .client(builder.build())
          .addConverterFactory(GsonConverterFactory.create())
          .build()
          .create(AvatarApi::class.java)
      return Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
