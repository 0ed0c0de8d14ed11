package com.dravelin.common.video_engine.interpolators

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * Ease-in/ease-out timing curves: the cubic Bézier from (0, 0) to (1, 1) whose first control point
 * is (easeIn, 0) and second is (1 - easeOut, 1).
 */
object EasingTimingFunction {
    fun create(easeIn: Float, easeOut: Float): Interpolator =
        PathInterpolatorCompat.create(easeIn, 0f, 1f - easeOut, 1f)

    /**
     * The usual ease-in-out curve, control points (0.42, 0) and (0.58, 1).
     */
    fun createDefault(): Interpolator = create(0.42f, 0.42f)
}
