package com.dravelin.pixaloop.util;

/**
 * The kind of file an export produces.
 */
public enum MediaType {
  // The gallery saver (ExportMediaCallable) files ordinals 0 and 1 as pictures and 2 as a movie.
  IMAGE("jpg", "image/jpeg"),
  GIF("gif", "image/gif"),
  VIDEO("mp4", "video/mp4");

  public final String extension;
  public final String mimeType;

  MediaType(String extension, String mimeType) {
    this.extension = extension;
    this.mimeType = mimeType;
  }
}
