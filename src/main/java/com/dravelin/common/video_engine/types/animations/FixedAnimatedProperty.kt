/*
 * Holds a single value that is returned unchanged for any time.
 */
package com.dravelin.common.video_engine.types.animations

data class FixedAnimatedProperty<T>(val value: T) : AnimatedProperty<T> {
    override fun valueAtTime(time: Long): T {
        return value
    }
}
