/*
 * Derives one animated value from four others by sampling all four at the same time and passing
 * the results, in order, to the combine function.
 */
package com.dravelin.common.video_engine.types.animations

data class Combined4Property<T1, T2, T3, T4, R>(
    val first: AnimatedProperty<T1>,
    val second: AnimatedProperty<T2>,
    val third: AnimatedProperty<T3>,
    val fourth: AnimatedProperty<T4>,
    val combine: (T1, T2, T3, T4) -> R
) : AnimatedProperty<R> {
    /**
     * Arguments are evaluated left to right, so the inputs are sampled from first to fourth before
     * combine runs.
     */
    override fun valueAtTime(time: Long): R {
        return combine(first.valueAtTime(time), second.valueAtTime(time), third.valueAtTime(time), fourth.valueAtTime(time))
    }

    // Equality ignores the combine function.
    override fun equals(other: Any?): Boolean {
        if (other !is Combined4Property<*, *, *, *, *>) {
            return false
        }
        return first == other.first && second == other.second && third == other.third &&
            fourth == other.fourth
    }

    override fun hashCode(): Int {
        // Builds on the same 31-multiplier pattern over the four inputs, and Int overflow simply
        // wraps around.
        return ((first.hashCode() * 31 + second.hashCode()) * 31 + third.hashCode()) * 31 + fourth.hashCode()
    }
}
