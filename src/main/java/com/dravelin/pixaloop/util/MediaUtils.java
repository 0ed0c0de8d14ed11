package com.dravelin.pixaloop.util;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Pair;

import androidx.annotation.Nullable;

/**
 * Helpers for reading media tracks.
 */
public final class MediaUtils {
  private MediaUtils() {}

  /**
   * The index and format of the first audio track, or null when there is none.
   */
  @Nullable
  public static Pair<Integer, MediaFormat> findAudioTrack(MediaExtractor extractor) {
    for (int i = 0; i < extractor.getTrackCount(); i++) {
      MediaFormat format = extractor.getTrackFormat(i);
      String mime = format.getString(MediaFormat.KEY_MIME);
      if (mime != null && mime.startsWith("audio/")) {
        return new Pair<>(i, format);
      }
    }
    return null;
  }

  public static int getIntOrDefault(MediaFormat format, String key) {
    return format.containsKey(key) ? format.getInteger(key) : 0;
  }
}
