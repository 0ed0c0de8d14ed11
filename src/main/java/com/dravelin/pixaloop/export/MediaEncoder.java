package com.dravelin.pixaloop.export;

import com.dravelin.common.render.DisposableResource;

// API of all media encoders.
public interface MediaEncoder extends DisposableResource {

  void start();

  void stop();

  /**
   * timeUs is in microseconds. GifEncoder ignores it and uses its fixed frame delay instead.
   */
  void encodeFrame(long timeUs);
}
