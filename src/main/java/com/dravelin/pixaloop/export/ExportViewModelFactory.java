/*
 * Supplies each ExportViewModel with its collaborators, which are injected once into this
 * singleton-scoped factory. Every dependency is kept as given except ActiveProject, of which only
 * the project-id subject is kept. create passes that subject on as the view model's stream of open
 * project ids. As a BehaviorSubject, it gives each subscriber the current id when it subscribes
 * and every id after that.
 */
package com.dravelin.pixaloop.export;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.billing.PremiumStatusProvider;
import com.dravelin.pixaloop.features.ActiveProject;
import com.dravelin.pixaloop.features.ProFeaturesConfigurationProvider;
import com.dravelin.pixaloop.imports.gallery.repository.GalleryRepository;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

// A factory Injectable for creating {@link ExportViewModel}
@Singleton
public class ExportViewModelFactory implements ViewModelProvider.Factory {
  public final Context context;
  public final PremiumStatusProvider premiumStatusProvider;
  public final ProjectRepository projectRepository;
  public final BehaviorSubject<String> projectSubject;
  public final ExportDestinationItemsRepository destinationItemsRepository;
  public final AnalyticsEventManager analyticsEventManager;
  public final GalleryRepository galleryRepository;
  public final RemoteAssetsManager remoteAssetsManager;
  public final ProFeaturesConfigurationProvider proFeaturesConfigurationProvider;
  public final ActiveRenderer activeRenderer;

  @Inject
  public ExportViewModelFactory(
      Context context,
      PremiumStatusProvider premiumStatusProvider,
      ProjectRepository projectRepository,
      GalleryRepository galleryRepository,
      ActiveProject activeProject,
      ExportDestinationItemsRepository destinationItemsRepository,
      AnalyticsEventManager analyticsEventManager,
      RemoteAssetsManager remoteAssetsManager,
      ProFeaturesConfigurationProvider proFeaturesConfigurationProvider,
      ActiveRenderer activeRenderer
  ) {
    this.context = context;
    this.premiumStatusProvider = premiumStatusProvider;
    this.projectRepository = projectRepository;
    this.galleryRepository = galleryRepository;
    // Read once here, so every view model created later shares this same subject.
    projectSubject = activeProject.projectIdSubject;
    this.destinationItemsRepository = destinationItemsRepository;
    this.analyticsEventManager = analyticsEventManager;
    this.remoteAssetsManager = remoteAssetsManager;
    this.proFeaturesConfigurationProvider = proFeaturesConfigurationProvider;
    this.activeRenderer = activeRenderer;
  }

  @NonNull
  @Override
  public final ViewModel create(@NonNull Class modelClass) {
    return new ExportViewModel(
        context, premiumStatusProvider,
        projectRepository, galleryRepository, projectSubject,
        destinationItemsRepository, analyticsEventManager,
        remoteAssetsManager,
        proFeaturesConfigurationProvider,
        activeRenderer);
  }
}
