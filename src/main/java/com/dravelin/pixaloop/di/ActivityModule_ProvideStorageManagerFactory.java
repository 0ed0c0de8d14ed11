/*
 * Produces the AssetsStorageManager binding by combining a Context, the
 * RemoteResourcesManagerConfiguration and a Locale and handing them to
 * ActivityModule.provideStorageManager. The Locale input has the type
 * ActivityModule_ProvideDeviceLocaleProviderFactory supplies, and the configuration has the type
 * the remote assets manager configuration factory supplies.
 */
package com.dravelin.pixaloop.di;

import android.content.Context;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.features.ProFeaturesConfiguration;
import com.dravelin.pixaloop.features.ProFeaturesConfigurationProvider;
import com.dravelin.pixaloop.imports.gallery.repository.GalleryRepository;
import com.dravelin.pixaloop.imports.gallery.repository.ImageGalleryRepositoryImpl;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.AssetsStorageManager;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.remote_resources.RemoteDownloader;
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager;
import com.dravelin.pixaloop.remote_resources.RemoteResourcesManagerConfiguration;
import com.dravelin.pixaloop.remote_resources.UrlManager;
import com.dravelin.pixaloop.render.OverlayInfoProvider;

import java.util.Locale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModule_ProvideStorageManagerFactory implements Factory<AssetsStorageManager> {
  private final Provider<Context> contextProvider;
  private final Provider<RemoteResourcesManagerConfiguration> configurationProvider;
  /**
   * Resolved on each get, so a storage manager built later receives whatever Locale the graph
   * yields at that moment.
   */
  private final Provider<Locale> localeProvider;

  public ActivityModule_ProvideStorageManagerFactory(Provider<Context> contextProvider, Provider<RemoteResourcesManagerConfiguration> configurationProvider, Provider<Locale> localeProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AssetsStorageManager get() {
    // The three providers are queried in argument order on every call, and the module builds a new
    // manager from their results each time.
    return ActivityModule.provideStorageManager(contextProvider.get(), configurationProvider.get(), localeProvider.get());
  }
}
