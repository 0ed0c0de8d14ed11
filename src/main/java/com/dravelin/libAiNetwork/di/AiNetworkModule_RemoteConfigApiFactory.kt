/*
 * Supplies RemoteConfigApi on a copy of the injected client with its own disk cache, a
 * remote-hosted-config directory capped at 1048576 bytes (1 MiB). No converter factory is added,
 * so service methods can only use types Retrofit handles without one, such as ResponseBody.
 * Caching follows only the server's Cache-Control headers, since createClientBuilder's
 * interceptors are not added here.
 */
package com.dravelin.libAiNetwork.di

import android.content.Context
import com.dravelin.libAiNetwork.predict.RemoteConfigApi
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
class AiNetworkModule_RemoteConfigApiFactory : Factory<RemoteConfigApi> {
  override fun `get`(): RemoteConfigApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideRemoteConfigApi(
      httpClient: OkHttpClient,
      context: Context,
      baseUrlProvider: BaseUrlProvider,
    ): RemoteConfigApi {
      // A separate cache directory keeps config responses from competing for space with the other
      // caches. Each call creates a new Cache object over it.
      val cache = Cache(File(context.cacheDir, "remote-hosted-config"), 1048576L)
      // The base URL comes from BaseUrlProvider.getRemoteConfigUrl() and must end in '/' for
      // Retrofit to accept it.
      val api = Retrofit.Builder()
          .baseUrl(baseUrlProvider.getRemoteConfigUrl())
          .client(httpClient.newBuilder().cache(cache).build())
          .build()
          .create(RemoteConfigApi::class.java)
      return Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
