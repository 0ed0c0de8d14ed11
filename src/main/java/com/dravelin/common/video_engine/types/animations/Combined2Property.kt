/*
 * Derives one animated value from two others: both inputs are sampled at the same time and their
 * results are passed to the combine function.
 */
package com.dravelin.common.video_engine.types.animations

data class Combined2Property<T1, T2, R>(
    val first: AnimatedProperty<T1>,
    val second: AnimatedProperty<T2>,
    val combine: (T1, T2) -> R
) : AnimatedProperty<R> {
    override fun valueAtTime(time: Long): R {
        return combine(first.valueAtTime(time), second.valueAtTime(time))
    }

    // Equality ignores the combine function.
    override fun equals(other: Any?): Boolean {
        if (other !is Combined2Property<*, *, *>) {
            return false
        }
        return first == other.first && second == other.second
    }

    /**
     * Hashes only the two inputs, matching equals, so instances that differ only in combine hash
     * alike.
     */
    override fun hashCode(): Int {
        return first.hashCode() * 31 + second.hashCode()
    }
}
