/*
 * Immutable snapshot of the trim screen that AudioTrimViewModel publishes through LiveData. A
 * change is made by copying the model with toBuilder, setting fields and building a new instance,
 * so observers receive whole models.
 */
package com.dravelin.pixaloop.audio.trim;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

@AutoValue
abstract class AudioTrimUIModel {

  public abstract ImmutableList<AudioBar> getBars();

  public abstract long getStartTime();

  public abstract TrimDuration getDuration();

  public abstract boolean isTrimmed();

  public abstract long getFullAudioDurationMs();

  public abstract boolean isPlaying();

  public abstract long getPosition();

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setStartTime(long startTime);

    public abstract Builder setPlaying(boolean isPlaying);

    public abstract Builder setPosition(long position);

    public abstract Builder setFullAudioDurationMs(long fullAudioDurationMs);

    public abstract Builder setTrimmed(boolean isTrimmed);

    public abstract Builder setDuration(TrimDuration duration);

    public abstract Builder setBars(ImmutableList<AudioBar> bars);

    /**
     * Sets position and startTime to the same value, as happens on a new asset or when a duration
     * change moves the window.
     */
    public final Builder resetPosition(long position) {
      return setPosition(position).setStartTime(position);
    }

    public abstract AudioTrimUIModel build();
  }
}
