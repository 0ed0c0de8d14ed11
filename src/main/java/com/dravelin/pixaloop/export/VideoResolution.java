package com.dravelin.pixaloop.export;

import android.graphics.RectF;

/**
 * Enum that defines the different available video resolutions for export stage.
 */
public enum VideoResolution {
  /**
   * Width and height are in pixels. The third value is the default encoding bitrate.
   */
  _480P(720, 480, 8_000_000),
  _720P(1280, 720, 8_000_000),
  _1080P(1920, 1080, 21_000_000),
  _2K(2048, 1080, 22_000_000),
  _4K(3840, 2160, 50_000_000);

  public final int width;
  public final int height;

  /**
   * Default bitrate to encode the file.
   */
  public final int bitrate;

  VideoResolution(int width, int height, int bitrate) {
    this.width = width;
    this.height = height;
    this.bitrate = bitrate;
  }

  public final RectF toRectF() {
    // The rect is anchored at the origin, so only its size matters.
    return new RectF(0, 0, (float) width, (float) height);
  }
}
