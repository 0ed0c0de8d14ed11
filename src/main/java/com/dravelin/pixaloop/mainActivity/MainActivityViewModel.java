package com.dravelin.pixaloop.mainActivity;

import androidx.lifecycle.ViewModel;

import com.dravelin.pixaloop.features.FeatureItemsRepository;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The main screen's state across recreations: the remote assets and projects it syncs on start,
 * the feature items those assets update, and the launch-screen helper. The syncs started by the
 * activity live in {@link #disposables} and end with the view model.
 */
public class MainActivityViewModel extends ViewModel {
  public final RemoteAssetsManager remoteAssetsManager;
  public final FeatureItemsRepository featureItemsRepository;
  public final RemoteProjectsManager remoteProjectsManager;
  public final MainActivityScreenLauncherHelper screenLauncherHelper;
  public final CompositeDisposable disposables = new CompositeDisposable();

  public MainActivityViewModel(RemoteAssetsManager remoteAssetsManager,
      FeatureItemsRepository featureItemsRepository, RemoteProjectsManager remoteProjectsManager,
      MainActivityScreenLauncherHelper screenLauncherHelper) {
    this.remoteAssetsManager = remoteAssetsManager;
    this.featureItemsRepository = featureItemsRepository;
    this.remoteProjectsManager = remoteProjectsManager;
    this.screenLauncherHelper = screenLauncherHelper;
  }

  @Override
  protected void onCleared() {
    disposables.dispose();
    screenLauncherHelper.disposables.clear();
  }
}
