package com.dravelin.pixaloop.util.monitor;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

public class FpsMonitor {

    /**
     * Segment length against which frame counts are scaled.
     */
    public static final long ONE_SECOND_NANOS = TimeUnit.SECONDS.toNanos(1);

    @Nullable
    public FpsMeasureListener listener;

    public boolean running;

    public int frameCount;

    /**
     * Counts drawn frames while running. Once at least one second has passed since the last
     * measurement, calculates the frame rate for that segment, reports it to the listener and
     * starts a new segment.
     */
    public final void onFrameDrawn() {
        long nowNanos = SystemClock.elapsedRealtimeNanos();

        if(running) {
            ++frameCount;
            // Segments last at least one second, and the count is scaled to exactly one second.
            // For example, 62 frames over 1.05 s gives 59.05, which is reported as 59.
            if (nowNanos - lastMeasureNanos >= ONE_SECOND_NANOS) {
                if (listener != null) {
                    double fps = frameCount * ((double) ONE_SECOND_NANOS / (double) (nowNanos - lastMeasureNanos));
                    listener.onFpsMeasured((int) Math.round(fps));
                }

                // The counter and segment start reset even without a listener, so a listener
                // attached later gets a fresh segment.
                frameCount = 0;
                lastMeasureNanos = nowNanos;
            }
        }
    }

    /**
     * Elapsed-realtime nanoseconds at which the current segment began.
     */
    public long lastMeasureNanos;

    public interface FpsMeasureListener {
        /**
         * Called whenever FPS is measured
         * @param fps Measured frame per seconds
         */
        void onFpsMeasured(int fps);
    }
}
