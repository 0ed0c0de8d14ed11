package com.dravelin.pixaloop.util;

import android.media.MediaMuxer;

/**
 * Stops and releases the muxer when a try-with-resources block ends.
 */
public final class MediaMuxerWrapper implements AutoCloseable {
  private final MediaMuxer muxer;

  public MediaMuxerWrapper(MediaMuxer muxer) {
    this.muxer = muxer;
  }

  @Override
  public void close() {
    try {
      muxer.stop();
    } finally {
      muxer.release();
    }
  }
}
