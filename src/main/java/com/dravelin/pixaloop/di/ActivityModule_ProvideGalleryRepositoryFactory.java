/*
 * Supplies the GalleryRepository binding: get pulls a Context from its provider and delegates
 * construction to ActivityModule.provideGalleryRepository. The declared type is the
 * GalleryRepository interface, so callers depend only on that type, and which implementation comes
 * back is the module method's choice.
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

public final class ActivityModule_ProvideGalleryRepositoryFactory implements Factory<GalleryRepository> {
  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideGalleryRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryRepository get() {
    // The module method runs again on every get; single-instance behaviour, if any, has to come
    // from how the graph wraps this factory.
    return ActivityModule.provideGalleryRepository(contextProvider.get());
  }
}
