/*
 * Represents a MIME type as one lower-cased string, built from a major part and a minor part, with
 * equality and hashing by that string. jpeg, png and mp4 are shared constants created when the
 * class loads.
 */
package com.dravelin.common.utils.android;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class MimeType {
  public static MimeType jpeg;
  public static MimeType png;
  public static MimeType mp4;
  public final String value;

  static {
    png = of("image/", "png");
    jpeg = of("image/", "jpeg");
    of("image/", "*");
    of("image/", "gif");

    of("audio/", "*");
    of("audio/", "mp3");

    of("video/", "*");
    mp4 = of("video/", "mp4");
  }

  public MimeType(String value) {
    // Locale.ENGLISH keeps case folding fixed, so "IMAGE/PNG" and "image/png" are equal in any
    // device locale.
    this.value = value.toLowerCase(Locale.ENGLISH);
  }

  public static MimeType of(String major, String minor) {
    return new MimeType(major + minor);
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (obj == null) {
      return false;
    }

    if (obj instanceof MimeType) {
      return (((MimeType) obj).value.equals(value));
    }

    return false;
  }

  @Override
  public final int hashCode() {
    return value.hashCode();
  }

  @NonNull
  @Override
  public final String toString() {
    return value;
  }
}
