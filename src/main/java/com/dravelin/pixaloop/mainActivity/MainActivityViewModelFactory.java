/*
 * Builds the main screen's view model from dependencies handed in at construction. create returns
 * a new MainActivityViewModel built from the assets manager, the feature items repository, the
 * projects manager and the launcher helper.
 */
package com.dravelin.pixaloop.mainActivity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravelin.pixaloop.features.ActiveProject;
import com.dravelin.pixaloop.features.FeatureItemsRepository;
import com.dravelin.pixaloop.features.ProFeaturesConfigurationProvider;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager;

/**
 * Builds the main screen's view model; the component hands it the library's singletons.
 */
public class MainActivityViewModelFactory implements ViewModelProvider.Factory {
  public final Context context;
  public final ProjectRepository projectRepository;
  public final ActiveProject activeProject;
  public final FeatureItemsRepository featureItemsRepository;
  public final RemoteAssetsManager remoteAssetsManager;
  public final ProFeaturesConfigurationProvider proFeaturesConfigurationProvider;
  /**
   * This same helper instance goes into every view model the factory creates.
   * MainActivityViewModel clears the helper's disposables in onCleared, so the helper's
   * subscriptions end when any of those view models is cleared.
   */
  public final MainActivityScreenLauncherHelper screenLauncherHelper;
  public final RemoteProjectsManager remoteProjectsManager;

  public MainActivityViewModelFactory(Context context, ProjectRepository projectRepository,
      ActiveProject activeProject, FeatureItemsRepository featureItemsRepository,
      RemoteAssetsManager remoteAssetsManager,
      ProFeaturesConfigurationProvider proFeaturesConfigurationProvider,
      MainActivityScreenLauncherHelper screenLauncherHelper,
      RemoteProjectsManager remoteProjectsManager) {
    this.context = context;
    this.projectRepository = projectRepository;
    this.activeProject = activeProject;
    this.featureItemsRepository = featureItemsRepository;
    this.remoteAssetsManager = remoteAssetsManager;
    this.proFeaturesConfigurationProvider = proFeaturesConfigurationProvider;
    this.screenLauncherHelper = screenLauncherHelper;
    this.remoteProjectsManager = remoteProjectsManager;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // modelClass is not checked, so only MainActivityViewModel may be requested. The unchecked
    // cast lets a request for any other class fail with a ClassCastException only where the caller
    // uses the result.
    return (T) new MainActivityViewModel(remoteAssetsManager, featureItemsRepository,
        remoteProjectsManager, screenLauncherHelper);
  }
}
