/*
 * Immutable record of a LottieTransformInterpolator and two float times, start and end. The
 * constructor takes the interpolator first and stores all three without checks.
 */
package com.dravelin.pixaloop.render;

public class CameraFxLayer {
    public final float startTime;
    public final float endTime;
    public final LottieTransformInterpolator transformInterpolator;

    public CameraFxLayer(LottieTransformInterpolator interpolator,
                         float start, float end) {
        startTime = start;
        endTime = end;
        transformInterpolator = interpolator;
    }
}
