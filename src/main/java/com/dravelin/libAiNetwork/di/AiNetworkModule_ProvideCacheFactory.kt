/*
 * Provides the OkHttp disk cache passed to createClientBuilder. It is stored in a youniverse-http
 * directory under the app's cache directory and capped at 5242880 bytes (5 MiB), beyond which
 * OkHttp evicts the least recently used entries.
 */
package com.dravelin.libAiNetwork.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.io.File
import okhttp3.Cache

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AiNetworkModule_ProvideCacheFactory : Factory<Cache> {
  override fun `get`(): Cache = throw NullPointerException()

  companion object {
    // Each call creates a new Cache object over the same directory.
    @JvmStatic
    fun provideCache(context: Context): Cache =
        Cache(File(context.cacheDir, "youniverse-http"), 5242880L)
  }
}
