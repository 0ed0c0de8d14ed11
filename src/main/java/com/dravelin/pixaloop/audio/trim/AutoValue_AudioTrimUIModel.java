/*
 * An immutable value implementation of AudioTrimUIModel with seven properties, plus a Builder that
 * holds them in boxed fields where null means unset. toBuilder copies every property into a
 * Builder, so callers change a model by copying it, setting a few fields and building a new
 * instance. equals and hashCode cover all seven properties, and equals accepts any
 * AudioTrimUIModel because it reads the other side through its getters.
 */
package com.dravelin.pixaloop.audio.trim;

import com.google.common.collect.ImmutableList;

final class AutoValue_AudioTrimUIModel extends AudioTrimUIModel {

  public final boolean isTrimmed;
  public final long position;
  public final long startTime;
  public final TrimDuration duration;
  public final long fullAudioDurationMs;
  public final ImmutableList<AudioBar> bars;
  public final boolean isPlaying;

  public AutoValue_AudioTrimUIModel(
      boolean isTrimmed,
      long position,
      long startTime,
      TrimDuration duration,
      long fullAudioDurationMs,
      ImmutableList<AudioBar> bars,
      boolean isPlaying) {
    this.isTrimmed = isTrimmed;
    this.position = position;
    this.startTime = startTime;
    this.duration = duration;
    this.fullAudioDurationMs = fullAudioDurationMs;
    this.bars = bars;
    this.isPlaying = isPlaying;
  }

  @Override
  public final boolean isTrimmed() {
    return isTrimmed;
  }

  @Override
  public final long getPosition() {
    return position;
  }

  @Override
  public final long getStartTime() {
    return startTime;
  }

  @Override
  public final TrimDuration getDuration() {
    return duration;
  }

  @Override
  public final long getFullAudioDurationMs() {
    return fullAudioDurationMs;
  }

  @Override
  public final ImmutableList<AudioBar> getBars() {
    return bars;
  }

  @Override
  public final boolean isPlaying() {
    return isPlaying;
  }

  @Override
  public final String toString() {
    // The printed labels differ from the field names: isTrimmed prints as isPlaying, position as
    // startTimeMs, startTime as currentPlayTimeMs, duration as selectedTrimDuration, bars as
    // barList and isPlaying as isLoading.
    return "AudioTrimUIModel{"
        + "isPlaying=" + isTrimmed + ", "
        + "startTimeMs=" + position + ", "
        + "currentPlayTimeMs=" + startTime + ", "
        + "selectedTrimDuration=" + duration + ", "
        + "fullAudioDurationMs=" + fullAudioDurationMs + ", "
        + "barList=" + bars + ", "
        + "isLoading=" + isPlaying
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AudioTrimUIModel) {
      AudioTrimUIModel that = (AudioTrimUIModel) o;
      // duration and bars are compared without null checks; a model from build never holds null in
      // them, because their setters and build both reject null.
      return (this.isTrimmed == that.isTrimmed())
          && (this.position == that.getPosition())
          && (this.startTime == that.getStartTime())
          && (this.duration.equals(that.getDuration()))
          && (this.fullAudioDurationMs == that.getFullAudioDurationMs())
          && (this.bars.equals(that.getBars()))
          && (this.isPlaying == that.isPlaying());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Booleans hash as 1231 or 1237, the values Boolean.hashCode uses, and each step multiplies by
    // 1000003 before mixing in the next property.
    h$ ^= isTrimmed ? 1231 : 1237;
    h$ *= 1000003;
    // Long properties fold their high 32 bits into the low ones, as Long.hashCode does, and the
    // compound assignment narrows the result to int.
    h$ ^= (position >>> 32) ^ position;
    h$ *= 1000003;
    h$ ^= (startTime >>> 32) ^ startTime;
    h$ *= 1000003;
    h$ ^= duration.hashCode();
    h$ *= 1000003;
    h$ ^= (fullAudioDurationMs >>> 32) ^ fullAudioDurationMs;
    h$ *= 1000003;
    h$ ^= bars.hashCode();
    h$ *= 1000003;
    h$ ^= isPlaying ? 1231 : 1237;
    return h$;
  }

  @Override
  public final AudioTrimUIModel.Builder toBuilder() {
    return new AutoValue_AudioTrimUIModel.Builder(this);
  }

  public static final class Builder extends AudioTrimUIModel.Builder {
    /**
     * Boxed types let build tell an unset property (null) from one set to false or zero.
     */
    public Boolean isTrimmed;
    public Long position;
    public Long startTime;
    public TrimDuration duration;
    public Long fullAudioDurationMs;
    public ImmutableList<AudioBar> bars;
    public Boolean isPlaying;
    public Builder() {
    }
    /**
     * Copies every property, so a builder made from a model builds an equal model unless a setter
     * is called.
     */
    public Builder(AudioTrimUIModel source) {
      this.isTrimmed = source.isTrimmed();
      this.position = source.getPosition();
      this.startTime = source.getStartTime();
      this.duration = source.getDuration();
      this.fullAudioDurationMs = source.getFullAudioDurationMs();
      this.bars = source.getBars();
      this.isPlaying = source.isPlaying();
    }
    @Override
    public final AudioTrimUIModel.Builder setTrimmed(boolean isTrimmed) {
      this.isTrimmed = isTrimmed;
      return this;
    }
    @Override
    public final AudioTrimUIModel.Builder setPosition(long position) {
      this.position = position;
      return this;
    }
    @Override
    public final AudioTrimUIModel.Builder setStartTime(long startTime) {
      this.startTime = startTime;
      return this;
    }
    @Override
    public final AudioTrimUIModel.Builder setDuration(TrimDuration duration) {
      // Null is rejected when set, so the exception's stack trace points at the caller instead of
      // at build.
      if (duration == null) {
        throw new NullPointerException("Null selectedTrimDuration");
      }
      this.duration = duration;
      return this;
    }
    @Override
    public final AudioTrimUIModel.Builder setFullAudioDurationMs(long fullAudioDurationMs) {
      this.fullAudioDurationMs = fullAudioDurationMs;
      return this;
    }
    @Override
    public final AudioTrimUIModel.Builder setBars(ImmutableList<AudioBar> bars) {
      if (bars == null) {
        throw new NullPointerException("Null barList");
      }
      this.bars = bars;
      return this;
    }
    @Override
    public final AudioTrimUIModel.Builder setPlaying(boolean isPlaying) {
      this.isPlaying = isPlaying;
      return this;
    }
    @Override
    public final AudioTrimUIModel build() {
      // Each unset property appends its printed label; with position and bars unset, build throws
      // IllegalStateException with "Missing required properties: startTimeMs barList".
      String missing = "";
      if (this.isTrimmed == null) {
        missing += " isPlaying";
      }
      if (this.position == null) {
        missing += " startTimeMs";
      }
      if (this.startTime == null) {
        missing += " currentPlayTimeMs";
      }
      if (this.duration == null) {
        missing += " selectedTrimDuration";
      }
      if (this.fullAudioDurationMs == null) {
        missing += " fullAudioDurationMs";
      }
      if (this.bars == null) {
        missing += " barList";
      }
      if (this.isPlaying == null) {
        missing += " isLoading";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values unbox here, and the checks above ensure none is null.
      return new AutoValue_AudioTrimUIModel(
          this.isTrimmed,
          this.position,
          this.startTime,
          this.duration,
          this.fullAudioDurationMs,
          this.bars,
          this.isPlaying);
    }
  }

}
