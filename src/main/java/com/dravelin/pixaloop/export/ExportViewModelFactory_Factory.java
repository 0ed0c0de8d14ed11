/*
 * Lets Dagger build ExportViewModelFactory by holding one Provider for each of its constructor
 * dependencies. Nothing is fetched when this object is constructed. Each get call asks every
 * provider for a value and constructs a new factory from those values. The provider order must
 * match the ExportViewModelFactory constructor exactly.
 */
package com.dravelin.pixaloop.export;

import android.content.Context;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.billing.PremiumStatusProvider;
import com.dravelin.pixaloop.features.ActiveProject;
import com.dravelin.pixaloop.features.ProFeaturesConfigurationProvider;
import com.dravelin.pixaloop.imports.gallery.repository.GalleryRepository;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExportViewModelFactory_Factory implements Factory {
  /**
   * Ten providers, one for each ExportViewModelFactory constructor parameter, each stored once and
   * never replaced.
   */
  public final Provider<Context> contextProvider;

  public final Provider<PremiumStatusProvider> premiumStatusProvider;

  public final Provider<ProjectRepository> projectRepositoryProvider;

  public final Provider<GalleryRepository> galleryRepositoryProvider;

  public final Provider<ActiveProject> activeProjectProvider;

  public final Provider<ExportDestinationItemsRepository> destinationItemsRepositoryProvider;

  public final Provider<AnalyticsEventManager> analyticsEventManagerProvider;

  public final Provider<RemoteAssetsManager> remoteAssetsManagerProvider;

  public final Provider<ProFeaturesConfigurationProvider> proFeaturesConfigurationProvider;

  public final Provider<ActiveRenderer> activeRendererProvider;

  /**
   * Parameters follow the ExportViewModelFactory constructor order, with galleryRepository before
   * activeProject.
   */
  public ExportViewModelFactory_Factory(
      Provider<Context> contextProvider,
      Provider<PremiumStatusProvider> premiumStatusProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<GalleryRepository> galleryRepositoryProvider,
      Provider<ActiveProject> activeProjectProvider,
      Provider<ExportDestinationItemsRepository> destinationItemsRepositoryProvider,
      Provider<AnalyticsEventManager> analyticsEventManagerProvider,
      Provider<RemoteAssetsManager> remoteAssetsManagerProvider,
      Provider<ProFeaturesConfigurationProvider> proFeaturesConfigurationProvider,
      Provider<ActiveRenderer> activeRendererProvider) {
    this.contextProvider = contextProvider;
    this.premiumStatusProvider = premiumStatusProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.galleryRepositoryProvider = galleryRepositoryProvider;
    this.activeProjectProvider = activeProjectProvider;
    this.destinationItemsRepositoryProvider = destinationItemsRepositoryProvider;
    this.analyticsEventManagerProvider = analyticsEventManagerProvider;
    this.remoteAssetsManagerProvider = remoteAssetsManagerProvider;
    this.proFeaturesConfigurationProvider = proFeaturesConfigurationProvider;
    this.activeRendererProvider = activeRendererProvider;
  }

  @Override
  public final Object get() {
    return new ExportViewModelFactory(contextProvider.get(), premiumStatusProvider.get(), projectRepositoryProvider.get(), galleryRepositoryProvider.get(), activeProjectProvider.get(), destinationItemsRepositoryProvider.get(), analyticsEventManagerProvider.get(), remoteAssetsManagerProvider.get(), proFeaturesConfigurationProvider.get(), activeRendererProvider.get());
  }
}
