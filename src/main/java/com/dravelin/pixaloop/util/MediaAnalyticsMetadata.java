/*
 * Pairs an imported media's source label with the mime type and the duration in microseconds read
 * from its MediaFormat.
 */
package com.dravelin.pixaloop.util;

import android.media.MediaFormat;

/**
 * What analytics learns about imported media: where it came from and its format.
 */
public final class MediaAnalyticsMetadata {
  public final String source;
  public final String mimeType;
  public final long durationUs;

  public MediaAnalyticsMetadata(String source, String mimeType, long durationUs) {
    this.source = source;
    this.mimeType = mimeType;
    this.durationUs = durationUs;
  }

  public static MediaAnalyticsMetadata fromSource(String source, MediaFormat format) {
    // Keys absent from the format are checked with containsKey first and fall back to an empty
    // mime type and a zero duration.
    String mime = format.containsKey(MediaFormat.KEY_MIME) ? format.getString(MediaFormat.KEY_MIME) : "";
    long duration = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
    return new MediaAnalyticsMetadata(source, mime, duration);
  }
}
