/*
 * Abstract value type for video metadata. create passes its arguments unchanged to the generated
 * class, which rejects a null file path.
 */
package com.dravelin.common.utils.media.models;

import android.media.MediaFormat;

import androidx.core.util.Pair;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.dravelin.common.render.types.Size;
import com.dravelin.common.storage.FilePath;

@AutoValue
public abstract class VideoMetadata {
  public abstract FilePath getFilePath();
  public abstract Size getSize();
  public abstract long getDurationUs();
  public abstract ImmutableList<Pair<Integer, MediaFormat>> getTracks();
  public abstract ImmutableList<Long> getTrackDurationsUs();
  public abstract Long getNumberOfFrames();

  public static VideoMetadata create(FilePath filePath, Size size, long durationUs,
                              ImmutableList<Pair<Integer, MediaFormat>> tracks,
                              ImmutableList<Long> trackDurationsUs,
                              long numberOfFrames) {
    // numberOfFrames arrives as a primitive long and is boxed into a Long here, so the
    // constructor's null check on it cannot fail through this method.
    return new AutoValue_VideoMetadata(filePath, size, durationUs, tracks, trackDurationsUs,
        numberOfFrames);
  }
}
