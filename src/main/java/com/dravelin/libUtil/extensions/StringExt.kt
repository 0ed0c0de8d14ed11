/*
 * Cuts text longer than 300 characters back to the last space at or before index 300, then trims
 * it.
 */
package com.dravelin.libUtil.extensions

fun String.truncateToWords(): String {
    if (length <= 300) return this

    var endPosition = 300
    if (this[endPosition] == ' ') {
        return substring(0, 300).trim()
    }

    while (endPosition > 0 && this[endPosition] != ' ') {
        endPosition--
    }
    return when {
        // If no space is found above index 0, the result is empty.
        endPosition > 0 -> substring(0, endPosition + 1).trim()
        else -> ""
    }
}
