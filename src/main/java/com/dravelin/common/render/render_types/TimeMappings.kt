/*
 * Maps a time linearly from one TimeRange to another, scaling its offset from the source start by
 * the ratio of durations; times outside the source range are extrapolated, not clamped.
 */
package com.dravelin.common.render.render_types

import kotlin.math.roundToLong

object TimeMappings {
    /**
     * Maps time in source interval to the corresponding time in the target interval.
     */
    @JvmStatic
    fun mapTime(time: Long, source: TimeRange, target: TimeRange): Long {
        val sourceStartUs = source.startUs
        val sourceDurationUs = source.durationUs
        val targetStartUs = target.startUs
        val targetDurationUs = target.durationUs

        val mappedTimeDeltaUs =
            if (sourceDurationUs == 0L && targetDurationUs != 0L) {
                throw ArithmeticException(
                    "Mapping is not well defined for zero source duration " +
                            "and non-zero target duration"
                )
            } else if (sourceDurationUs == targetDurationUs) {
                time - sourceStartUs
            } else {
                val timeDelta = time - sourceStartUs
                // E.g. source start 0, duration 1000 and target start 500, duration 2000: time 300
                // gives ratio 2.0, delta 600, result 1100.
                val ratio = targetDurationUs / sourceDurationUs.toDouble()
                (ratio * timeDelta).roundToLong()
            }
        return targetStartUs + mappedTimeDeltaUs
    }
}
