/*
 * Holds a clip's keyframe times as a serializable list and rejects construction when they are not
 * in ascending order.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.video_engine.utils.isSortedWith
import kotlinx.serialization.Serializable

/**
 * Keyframe times of a clip, kept in ascending order.
 */
@Serializable
data class KeyframesUserInput(val sortedTimes: List<Long> = listOf()) {

    val hasKeyframes: Boolean
        get() = sortedTimes.isNotEmpty()

    val timeCount: Int get() = sortedTimes.size

    init {
        // Out-of-order input throws IllegalArgumentException; this also runs when an instance is
        // deserialized.
        require(sortedTimes.isSortedWith { o1, o2 -> o1.compareTo(o2) })
    }
}
