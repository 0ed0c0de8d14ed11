/*
 * Supplies RemoteImageApi on a copy of the injected client with its own disk cache, a
 * remote-hosted-images directory capped at 3145728 bytes (3 MiB). The base URL is
 * BaseUrlProvider.getApiBaseUrl(). No converter factory is added, so responses must be types
 * Retrofit handles itself, such as ResponseBody.
 */
package com.dravelin.libAiNetwork.di

import android.content.Context
import com.dravelin.libAiNetwork.image.RemoteImageApi
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.io.File
import java.util.Objects
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AiNetworkModule_RemoteImageApiFactory : Factory<RemoteImageApi> {
  override fun `get`(): RemoteImageApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideRemoteImageApi(
      httpClient: OkHttpClient,
      context: Context,
      baseUrlProvider: BaseUrlProvider,
    ): RemoteImageApi {
      // Images get a cache of their own, so the least recently used eviction here never removes
      // entries from the other caches. Each call creates a new Cache object over the same
      // directory.
      val cache = Cache(File(context.cacheDir, "remote-hosted-images"), 3145728L)
      // Caching here depends on the server's Cache-Control headers alone, since no interceptor
      // rewrites them for this client.
      val api = Retrofit.Builder()
          .baseUrl(baseUrlProvider.getApiBaseUrl())
          .client(httpClient.newBuilder().cache(cache).build())
          .build()
          .create(RemoteImageApi::class.java)
      return Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
