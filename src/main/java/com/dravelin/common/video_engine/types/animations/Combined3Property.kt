/*
 * Derives one animated value from three others by sampling all three at the requested time and
 * handing the results to the combine function.
 */
package com.dravelin.common.video_engine.types.animations

data class Combined3Property<T1, T2, T3, R>(
    val first: AnimatedProperty<T1>,
    val second: AnimatedProperty<T2>,
    val third: AnimatedProperty<T3>,
    val combine: (T1, T2, T3) -> R
) : AnimatedProperty<R> {
    override fun valueAtTime(time: Long): R {
        return combine(first.valueAtTime(time), second.valueAtTime(time), third.valueAtTime(time))
    }

    // Equality ignores the combine function.
    override fun equals(other: Any?): Boolean {
        if (other !is Combined3Property<*, *, *, *>) {
            return false
        }
        return first == other.first && second == other.second && third == other.third
    }

    /**
     * Folds the three input hashes with multiplier 31; for example, hashes 1, 2 and 3 give
     * (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        return (first.hashCode() * 31 + second.hashCode()) * 31 + third.hashCode()
    }
}
