package com.dravelin.common.video_engine.animations

import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

/**
 * Returns the index at which a keyframe at [time] is found, or would be inserted,
 * in a keyframes list sorted by time.
 */
internal fun<T> List<KeyFrame<T>>.lowerBoundIndex(time: Float): Int {
    val index = binarySearchBy(time) { it.time }
    return if (index < 0) -index - 1 else index
}
