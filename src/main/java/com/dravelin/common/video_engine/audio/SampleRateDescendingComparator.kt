/*
 * Sorts largest first; both arguments are cast to Int.
 */
package com.dravelin.common.video_engine.audio

internal class SampleRateDescendingComparator<T> : Comparator<T> {
  override fun compare(left: T, right: T): Int =
    (right as Int).compareTo(left as Int)
}
