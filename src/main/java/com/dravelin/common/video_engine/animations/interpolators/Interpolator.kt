/*
 * Base for keyframe interpolators: valueAt turns a timestamp into a fraction through the
 * TimeNormalizer's range and flags, then hands it to the subclass's interpolate.
 */
package com.dravelin.common.video_engine.animations.interpolators

import com.dravelin.common.video_engine.animations.TimeNormalizer
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame
import com.dravelin.common.video_engine.utils.isSortedBy

import kotlin.math.abs
import kotlin.math.floor

sealed class Interpolator<T>(val timeNormalizer: TimeNormalizer,
                             val keyframes: List<KeyFrame<T>>) {
    /**
     * Checked at construction, so every interpolate call can rely on at least one keyframe in time
     * order.
     */
    init {
        require(keyframes.isNotEmpty()) { "keyframes can't be empty" }
        require(keyframes.isSortedBy { it.time }) { "keyframes must be sorted" }
    }

    fun valueAt(timeUs: Long): T {
        val normalizer = timeNormalizer
        val fraction = normalizer.timeRange.fractionAt(timeUs)
        val period = if (normalizer.autoReverse) 2f else 1f
        // Periodic fractions wrap into [0, period), e.g. 2.3 gives 0.3 and -0.25 gives 0.75 with
        // period 1; others are clamped to [0, period].
        var normalizedFraction =
                if (normalizer.periodic) {
                    fraction - floor(fraction / period) * period
                } else {
                    fraction.coerceIn(0f, period)
                }
        // With period 2, e.g. 3.5 wraps to 1.5 and then mirrors to 0.5.
        if (normalizer.autoReverse) {
            val wavePeriod = 2f
            val half = wavePeriod / 2
            // Mirrors the second half of the period, so the fraction goes from 0 to 'half' and back.
            normalizedFraction = half - abs(half - normalizedFraction)
        }
        return interpolate(normalizedFraction)
    }

    abstract fun interpolate(fraction: Float): T
}
