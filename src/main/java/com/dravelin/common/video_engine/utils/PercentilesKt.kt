/*
 * Picks the 90th, 95th and 99th percentiles from a sorted copy by truncated rank index; an empty
 * list gives null.
 */
package com.dravelin.common.video_engine.utils

fun <T : Comparable<T>> List<T>.percentilesOf(): Percentiles<T>? {
    if (isEmpty()) return null
    val ordered = sorted()

    return Percentiles(
        ordered.percentileAt(this, 90),
        ordered.percentileAt(this, 95),
        ordered.percentileAt(this, 99)
    )
}

/**
 * The index is pct/100 × size, truncated. With 10 values, all three percentiles pick index 9, the
 * largest value.
 */
private fun <T : Comparable<T>> List<T>.percentileAt(values: List<T>, pct: Int) = this[((pct / 100f) * values.size).toInt()]
