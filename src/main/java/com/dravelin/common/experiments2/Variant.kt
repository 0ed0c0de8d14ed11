/*
 * Holds a named variant value with a weight. Construction throws IllegalArgumentException unless
 * weight is positive.
 */
package com.dravelin.common.experiments2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Variant<T : Any>(
        val name: String,
        val weight: Int,
        val value: T) {

    init {
        require(weight > 0)
    }
}
