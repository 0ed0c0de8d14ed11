package com.dravelin.pixaloop.audio.trim;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * A duration button is selected when its duration is the chosen one, and enabled when the track
 * is at least that long.
 */
final class DurationButtonObserver implements Observer<AudioTrimUIModel> {
  private final View view;
  private final TrimDuration duration;
  private final long durationMs;

  DurationButtonObserver(View view, TrimDuration duration, long durationMs) {
    this.view = view;
    this.duration = duration;
    this.durationMs = durationMs;
  }

  @Override
  public void onChanged(AudioTrimUIModel model) {
    view.setSelected(model.getDuration() == duration);
    view.setEnabled(durationMs <= model.getFullAudioDurationMs());
  }
}
