/*
 * ViewModelProvider.Factory that builds AudioTrimViewModel from the injected context, bars
 * provider and player. create ignores modelClass, so it suits only requests for
 * AudioTrimViewModel.
 */
package com.dravelin.pixaloop.audio.trim;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravelin.pixaloop.audio.MediaPlayerWrapper;

import javax.inject.Inject;

public class AudioTrimViewModelFactory implements ViewModelProvider.Factory {

  public final Context appContext;

  public final AudioBarsProvider barsProvider;
  public final MediaPlayerWrapper player;

  @Inject
  public AudioTrimViewModelFactory(
      @NonNull Context appContext,
      @NonNull AudioBarsProvider barsProvider,
      @NonNull MediaPlayerWrapper player) {
    // Only the application context is kept, so the factory holds no reference to an activity.
    this.appContext = appContext.getApplicationContext();
    this.barsProvider = barsProvider;
    this.player = player;
  }

  @Override
  public @NonNull <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    return (T) new AudioTrimViewModel(appContext, barsProvider, this.player);
  }
}
