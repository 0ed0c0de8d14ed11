/*
 * Dagger factory that builds a RemoteAssetsManager from six providers, one for each constructor
 * argument.
 */
package com.dravelin.pixaloop.remote_resources;

import android.content.Context;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteAssetsManager_Factory implements Factory<RemoteAssetsManager> {
  /**
   * The factory holds providers, not their values, so nothing is resolved until get runs.
   */
  private final Provider<RemoteDownloader> downloaderProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RemoteResourcesManagerConfiguration> configurationProvider;
  private final Provider<UrlManager> urlManagerProvider;
  private final Provider<AssetsStorageManager> storageManagerProvider;
  private final Provider<AnalyticsEventManager> analyticsProvider;

  public RemoteAssetsManager_Factory(Provider<RemoteDownloader> downloaderProvider,
      Provider<Context> contextProvider,
      Provider<RemoteResourcesManagerConfiguration> configurationProvider,
      Provider<UrlManager> urlManagerProvider,
      Provider<AssetsStorageManager> storageManagerProvider,
      Provider<AnalyticsEventManager> analyticsProvider) {
    this.downloaderProvider = downloaderProvider;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.urlManagerProvider = urlManagerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RemoteAssetsManager get() {
    // Each call asks every provider again and builds a new manager, so whether callers share one
    // instance depends on how the component scopes this binding. The arguments follow the
    // constructor's order, and because the six types differ, a swapped pair fails to compile.
    return new RemoteAssetsManager(downloaderProvider.get(), contextProvider.get(),
        configurationProvider.get(), urlManagerProvider.get(), storageManagerProvider.get(),
        analyticsProvider.get());
  }
}
