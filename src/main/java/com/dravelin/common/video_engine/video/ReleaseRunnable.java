/*
 * Runs one of two teardown steps, picked by the mode paired with the target. Mode 0 releases a
 * VideoReader.GLESSurface. Any other mode releases a VideoReader's extractor, codec and source,
 * then quits the calling thread's looper. VideoReader.dispose runs the reader step on its handler
 * thread first, then the surface step on its executor.
 */
package com.dravelin.common.video_engine.video;

import android.media.MediaCodec;
import android.os.Looper;

public final class ReleaseRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public ReleaseRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 expects a GLESSurface target and every other mode casts to VideoReader, so a
        // mismatched pair fails with a ClassCastException.
        switch(mode) {
            case 0: {
                VideoReader.GLESSurface surface = (VideoReader.GLESSurface) target;
                surface.release();
                return;
            }
            default: {
                VideoReader videoReader = (VideoReader) target;
                videoReader.extractor.release();
                MediaCodec vcodec = videoReader.codec;
                if (vcodec != null) {
                    // The name is read while the codec is still alive so it can be handed back to
                    // the provider after release.
                    String codecName = videoReader.getCodecName(vcodec);
                    videoReader.codec.release();
                    if (codecName != null) {
                        videoReader.codecProvider.releaseName(codecName);
                    }
                }
                videoReader.source.closeUnchecked();
                // Quits the looper of the running thread, so this must run on the reader's handler
                // thread.
                Looper.myLooper().quit();
                return;
            }
        }
    }
}
