package com.dravelin.pixaloop.util;

/**
 * The kind of file an export produces.
 */
public enum MediaType {
  VIDEO("mp4"),
  GIF("gif");

  public final String extension;

  MediaType(String extension) {
    this.extension = extension;
  }
}
