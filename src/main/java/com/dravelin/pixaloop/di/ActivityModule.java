/*
 * A Dagger module of static provider methods. Each one builds an object from others in the graph.
 * Context, the device Locale and the remote-resources configuration are shared inputs to several
 * of them.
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

import dagger.Module;
import dagger.Provides;

/**
 * The library's app-wide bindings that need more than a constructor.
 */
@Module
public final class ActivityModule {
  /**
   * Every provider is static, so the module is never instantiated.
   */
  private ActivityModule() {}

  /**
   * There is no scope annotation, so each injection of this configuration builds a new instance.
   * UrlManager and AssetsStorageManager may therefore receive different ones.
   */
  @Provides
  public static RemoteResourcesManagerConfiguration provideRemoteAssetsManagerConfiguration(Context context) {
    return new RemoteResourcesManagerConfiguration(context);
  }

  /**
   * This takes the first locale of the resources' configuration, the user's top preference.
   * getLocales() requires API level 24.
   */
  @Provides
  public static Locale provideDeviceLocaleProvider(Context context) {
    return context.getResources().getConfiguration().getLocales().get(0);
  }

  @Provides
  public static UrlManager provideUrlManager(RemoteResourcesManagerConfiguration configuration, Locale locale) {
    return new UrlManager(configuration, locale);
  }

  @Provides
  public static AssetsStorageManager provideStorageManager(Context context,
      RemoteResourcesManagerConfiguration configuration, Locale locale) {
    return new AssetsStorageManager(context, configuration, locale);
  }

  /**
   * getConfiguration() is called on every injection rather than once for the graph.
   */
  @Provides
  public static ProFeaturesConfiguration provideProFeaturesConfiguration(
      ProFeaturesConfigurationProvider provider) {
    return provider.getConfiguration();
  }

  /**
   * The graph's dependencies are passed through to the constructor in its parameter order,
   * including the analytics manager the embedding app supplied.
   */
  @Provides
  public static RemoteProjectsManager provideRemoteProjectsManager(ProjectRepository projectRepository,
      RemoteResourcesManagerConfiguration configuration, RemoteAssetsManager remoteAssetsManager,
      RemoteDownloader downloader, OverlayInfoProvider overlayInfoProvider, Context context,
      AnalyticsEventManager analyticsEventManager) {
    return new RemoteProjectsManager(projectRepository, configuration, remoteAssetsManager,
        downloader, overlayInfoProvider, context, analyticsEventManager);
  }

  @Provides
  public static GalleryRepository provideGalleryRepository(Context context) {
    // Gallery queries go through the context's ContentResolver.
    return new ImageGalleryRepositoryImpl(context.getContentResolver());
  }
}
