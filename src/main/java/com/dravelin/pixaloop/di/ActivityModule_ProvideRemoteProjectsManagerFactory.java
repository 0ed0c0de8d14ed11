/*
 * Assembles the RemoteProjectsManager binding by resolving seven providers and passing the results
 * positionally to ActivityModule.provideRemoteProjectsManager. The inputs range from project
 * storage and remote configuration to downloading, overlay info, a Context and analytics. The
 * providers are only held at construction, and nothing is resolved until get runs.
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

public final class ActivityModule_ProvideRemoteProjectsManagerFactory implements Factory<RemoteProjectsManager> {
  /**
   * Every field is a Provider rather than an instance, so each dependency is created or fetched
   * only when get is called.
   */
  private final Provider<ProjectRepository> projectRepositoryProvider;
  private final Provider<RemoteResourcesManagerConfiguration> configurationProvider;
  private final Provider<RemoteAssetsManager> remoteAssetsManagerProvider;
  private final Provider<RemoteDownloader> downloaderProvider;
  private final Provider<OverlayInfoProvider> overlayInfoProviderProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsEventManager> analyticsEventManagerProvider;

  /**
   * Each parameter has a distinct type, so wiring a provider into the wrong slot fails to compile
   * rather than passing a wrong object.
   */
  public ActivityModule_ProvideRemoteProjectsManagerFactory(Provider<ProjectRepository> projectRepositoryProvider, Provider<RemoteResourcesManagerConfiguration> configurationProvider, Provider<RemoteAssetsManager> remoteAssetsManagerProvider, Provider<RemoteDownloader> downloaderProvider, Provider<OverlayInfoProvider> overlayInfoProviderProvider, Provider<Context> contextProvider, Provider<AnalyticsEventManager> analyticsEventManagerProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.configurationProvider = configurationProvider;
    this.remoteAssetsManagerProvider = remoteAssetsManagerProvider;
    this.downloaderProvider = downloaderProvider;
    this.overlayInfoProviderProvider = overlayInfoProviderProvider;
    this.contextProvider = contextProvider;
    this.analyticsEventManagerProvider = analyticsEventManagerProvider;
  }

  @Override
  public RemoteProjectsManager get() {
    // Arguments are evaluated left to right as Java requires; if one provider throws, the later
    // ones are never asked and no manager is built. The argument order must match the module
    // method's parameter list.
    return ActivityModule.provideRemoteProjectsManager(projectRepositoryProvider.get(), configurationProvider.get(), remoteAssetsManagerProvider.get(), downloaderProvider.get(), overlayInfoProviderProvider.get(), contextProvider.get(), analyticsEventManagerProvider.get());
  }
}
