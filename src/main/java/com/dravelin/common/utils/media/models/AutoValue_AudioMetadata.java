/*
 * Value holder for audio metadata: a file path, the total duration in microseconds, a list of
 * track index and MediaFormat pairs, and per-track durations. equals, hashCode and toString all
 * use these same four fields in the same order.
 */
package com.dravelin.common.utils.media.models;

import android.media.MediaFormat;

import androidx.core.util.Pair;

import com.google.common.collect.ImmutableList;
import com.dravelin.common.storage.FilePath;

import unnamed.Strings;

final class AutoValue_AudioMetadata extends AudioMetadata {
  /**
   * No constructor is declared, so callers assign these four fields directly. Each must be
   * non-null before equals or hashCode runs, because both dereference them.
   */
  public FilePath filePath;
  public long durationUs;
  public ImmutableList<Pair<Integer, MediaFormat>> tracks;
  public ImmutableList<Long> trackDurationsUs;

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final FilePath getFilePath() {
    return filePath;
  }

  @Override
  public final ImmutableList<Long> getTrackDurationsUs() {
    return trackDurationsUs;
  }

  @Override
  public final ImmutableList<Pair<Integer, MediaFormat>> getTracks() {
    return tracks;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any AudioMetadata qualifies, not just this class, so the comparison reads the other object's
    // values through its getters.
    if (obj instanceof AudioMetadata) {
      AudioMetadata that = (AudioMetadata) obj;
      return this.filePath.equals(that.getFilePath())
          && this.durationUs == that.getDurationUs()
          && this.tracks.equals(that.getTracks())
          && this.trackDurationsUs.equals(that.getTrackDurationsUs());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.filePath.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit duration into 32 bits by XORing its high half into its low half. For
    // 5,000,000 µs the high half is zero, so the duration contributes 5000000.
    h$ ^= (int) ((this.durationUs >>> 32) ^ this.durationUs);
    h$ *= 1000003;
    h$ ^= this.tracks.hashCode();
    h$ *= 1000003;
    h$ ^= this.trackDurationsUs.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return Strings.newBuilder("AudioMetadata{filePath=").append(filePath)
        .append(", durationUs=").append(durationUs)
        .append(", tracks=").append(tracks)
        .append(", trackDurationsUs=").append(trackDurationsUs)
        .append("}").toString();
  }
}
