package com.dravelin.pixaloop.audio.trim;

import android.view.View;

import androidx.lifecycle.Observer;

/** Shows the play button's state: activated while the audio plays, disabled while bars load. */
final class TrimButtonsObserver implements Observer<AudioTrimUIModel> {
  private final AudioTrimFragment fragment;
  private final View playButton;
  private final View playIndication;

  TrimButtonsObserver(AudioTrimFragment fragment, View playButton, View playIndication) {
    this.fragment = fragment;
    this.playButton = playButton;
    this.playIndication = playIndication;
  }

  @Override
  public void onChanged(AudioTrimUIModel model) {
    playButton.setEnabled(!model.isPlaying());
    playIndication.setActivated(model.isTrimmed());
  }
}
