/*
 * Checks whether a list is non-decreasing, under a comparator or by a selected key, by comparing
 * each adjacent pair; empty and one-element lists count as sorted.
 */
package com.dravelin.common.video_engine.utils

fun <T> List<T>.isSortedWith(comparator: Comparator<in T>): Boolean {
    if (isEmpty()) return true

    // The fold carries (sorted so far, previous element) and never stops early. For [1, 3, 2] the
    // pair (3, 2) clears the flag, while equal neighbours pass.
    val (isSorted, _) = drop(1).fold(true to first()) { (wasSorted, prev), element ->
        (wasSorted && (comparator.compare(prev, element) <= 0)) to element
    }

    return isSorted
}

inline fun <T> List<T>.isSortedBy(crossinline selector: (T) -> Comparable<*>?): Boolean =
    isSortedWith(compareBy(selector))
