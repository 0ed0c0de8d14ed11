package com.dravelin.pixaloop.audio.trim;

import com.google.auto.value.AutoValue;

/** One bar of the audio waveform, with its value and time. */
@AutoValue
abstract class AudioBar {
  public abstract short getValue();

  public abstract long getTime();
}
