/*
 * Inline microsecond value that is Parcelable and ordered purely by its count.
 */
package com.dravelin.videoleap.edit.timeline.arithmetics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.math.absoluteValue

/** A time value in microseconds; printed as minutes:seconds.milliseconds. */
@JvmInline
@Parcelize
value class TimeUnit(val microseconds: Long) : Parcelable, Comparable<TimeUnit> {

    override operator fun compareTo(other: TimeUnit): Int = microseconds.compareTo(other.microseconds)

    /**
     * Sub-millisecond digits are dropped and seconds are not zero-padded; for example, -61,234,567
     * µs gives ms 61234, millis 234, seconds 1 and minutes 1, so the result is "-1:1.234".
     */
    override fun toString(): String {
        val sign = if (microseconds < 0) "-" else ""
        val ms = (microseconds / 1000).absoluteValue
        val millis = (ms % 1000).toString().padStart(3, '0')
        val seconds = (ms / 1000).mod(60).absoluteValue
        val minutes = (ms / 60000).absoluteValue
        return "$sign$minutes:$seconds.$millis"
    }
}
