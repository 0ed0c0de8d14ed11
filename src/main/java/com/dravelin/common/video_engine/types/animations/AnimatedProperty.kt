package com.dravelin.common.video_engine.types.animations

/**
 * A value of a composition that may change over time, read at a time in microseconds.
 */
interface AnimatedProperty<T> {
    fun valueAtTime(time: Long): T

    /**
     * Same as valueAtTime.
     */
    fun valueAt(time: Long): T = valueAtTime(time)

    companion object
}
