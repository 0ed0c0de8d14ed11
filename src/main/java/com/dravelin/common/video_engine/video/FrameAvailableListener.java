package com.dravelin.common.video_engine.video;

import android.graphics.SurfaceTexture;
import android.util.Log;

import java.util.concurrent.CompletableFuture;

/**
 * Completes the reader's release future with true on a new frame, then clears it so each future
 * completes once. A frame arriving with no future pending is only logged, as an error.
 */
public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
  public final VideoReader.GLESSurface surface;

  public FrameAvailableListener(VideoReader.GLESSurface gLESSurface) {
    this.surface = gLESSurface;
  }

  @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
  public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
    VideoReader.GLESSurface gLESSurface = this.surface;
    gLESSurface.reader.logDebug("onFrameAvailable");
    VideoReader videoReader = gLESSurface.reader;
    CompletableFuture<Boolean> completableFuture = videoReader.releaseFuture;
    if (completableFuture != null) {
      completableFuture.complete(Boolean.TRUE);
      gLESSurface.reader.releaseFuture = null;
    } else {
      videoReader.log(Log.ERROR, null, "onFrameAvailable without a release future");
    }
  }
}
