package com.dravelin.pixaloop.util;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Releases the retriever when a try-with-resources block ends.
 */
public final class MediaMetadataRetrieverWrapper implements AutoCloseable {
  private final MediaMetadataRetriever retriever;

  public MediaMetadataRetrieverWrapper(MediaMetadataRetriever retriever) {
    this.retriever = retriever;
  }

  @Override
  public void close() {
    try {
      retriever.release();
    } catch (IOException e) {
      // The retriever is done with either way.
    }
  }
}
