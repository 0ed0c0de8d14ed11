/*
 * Value implementation for video metadata: file path, frame size, total duration in microseconds,
 * track index and MediaFormat pairs, per-track durations and a frame count. The constructor checks
 * only filePath and numberOfFrames for null and stores the other references as given. equals
 * compares against any VideoMetadata through its getters, hashCode mixes all six fields in
 * declaration order, and toString lists them in the same order.
 */
package com.dravelin.common.utils.media.models;

import android.media.MediaFormat;

import androidx.core.util.Pair;

import com.google.common.collect.ImmutableList;
import com.dravelin.common.render.types.Size;
import com.dravelin.common.storage.FilePath;

import java.util.Objects;

import unnamed.Strings;

final class AutoValue_VideoMetadata extends VideoMetadata {
  public final FilePath filePath;
  public final Size size;
  public final long durationUs;
  public final ImmutableList<Pair<Integer, MediaFormat>> tracks;
  public final ImmutableList<Long> trackDurationsUs;
  public final Long numberOfFrames;

  public AutoValue_VideoMetadata(
      FilePath filePath,
      Size size,
      long durationUs,
      ImmutableList<Pair<Integer, MediaFormat>> tracks,
      ImmutableList<Long> trackDurationsUs,
      Long numberOfFrames) {
    Objects.requireNonNull(filePath, "Null filePath");
    this.filePath = filePath;
    this.size = size;
    this.durationUs = durationUs;
    this.tracks = tracks;
    this.trackDurationsUs = trackDurationsUs;
    Objects.requireNonNull(numberOfFrames, "Null numberOfFrames");
    this.numberOfFrames = numberOfFrames;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final FilePath getFilePath() {
    return filePath;
  }

  @Override
  public final Long getNumberOfFrames() {
    return numberOfFrames;
  }

  @Override
  public final Size getSize() {
    return size;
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
    if (obj instanceof VideoMetadata) {
      VideoMetadata that = (VideoMetadata) obj;
      // Fields are compared in declaration order, and evaluation stops at the first mismatch.
      // size, tracks and trackDurationsUs are dereferenced here, so they must be non-null for
      // equals to work.
      return this.filePath.equals(that.getFilePath())
          && this.size.equals(that.getSize())
          && this.durationUs == that.getDurationUs()
          && this.tracks.equals(that.getTracks())
          && this.trackDurationsUs.equals(that.getTrackDurationsUs())
          && this.numberOfFrames.equals(that.getNumberOfFrames());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.filePath.hashCode();
    h$ *= 1000003;
    h$ ^= this.size.hashCode();
    h$ *= 1000003;
    // Same fold as Long.hashCode, the XOR of the high and low 32-bit halves. For durationUs = 2^32
    // + 1 both halves are 1, so the folded value is 0.
    h$ ^= (int) ((this.durationUs >>> 32) ^ this.durationUs);
    h$ *= 1000003;
    h$ ^= this.tracks.hashCode();
    h$ *= 1000003;
    h$ ^= this.trackDurationsUs.hashCode();
    h$ *= 1000003;
    h$ ^= this.numberOfFrames.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return Strings.newBuilder("VideoMetadata{filePath=").append(filePath)
        .append(", size=").append(size)
        .append(", durationUs=").append(durationUs)
        .append(", tracks=").append(tracks)
        .append(", trackDurationsUs=").append(trackDurationsUs)
        .append(", numberOfFrames=").append(numberOfFrames)
        .append("}").toString();
  }
}
