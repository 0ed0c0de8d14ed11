package com.dravelin.common.video_engine.animations.descriptors

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.animations.PropertyUpdateOperator
import com.dravelin.common.video_engine.animations.TimeNormalizer

/**
 * Contains description for animation that applies to a specific property in a rendered composition
 * Animation can be of two types:
 *    periodic - will always use period of the time range defined by periodUs as the time base for normalization (
 *        ignoring timeRange)
 *    non-periodic: will normalize time within timeRange.
 */
data class AnimationDescriptor<out T>(val timeRange: TimeRange, val keyframes: List<T>,
                                      val updateOperator: PropertyUpdateOperator,
                                      val periodUs: Long?, val autoReverse: Boolean) {
    /**
     * With no periodUs, createNormalizer builds a non-periodic normalizer over timeRange.
     */
    constructor(timeRange: TimeRange, keyframes: List<T>, updateOperator: PropertyUpdateOperator) :
            this(timeRange, keyframes, updateOperator, null, autoReverse = false)

    fun createNormalizer(): TimeNormalizer {
        return if (periodUs == null) {
            TimeNormalizer(timeRange)
        } else {
            // The period always starts at 0. For example, periodUs 500000 gives a range of 0 to
            // 500000. timeRange is ignored here, and the normalizer is always periodic.
            TimeNormalizer(TimeRange.ofDuration(0L, periodUs), autoReverse)
        }
    }
}
