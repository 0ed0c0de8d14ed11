package com.dravelin.common.utils.media.models;

import android.media.MediaFormat;

import androidx.core.util.Pair;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.dravelin.common.storage.FilePath;

/** What is read from an audio file: its path, length and tracks (the video metadata's audio side). */
@AutoValue
public abstract class AudioMetadata {
  public abstract FilePath getFilePath();
  public abstract long getDurationUs();
  public abstract ImmutableList<Pair<Integer, MediaFormat>> getTracks();
  public abstract ImmutableList<Long> getTrackDurationsUs();
}
