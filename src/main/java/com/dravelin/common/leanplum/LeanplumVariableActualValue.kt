/*
 * A named variable paired with its non-null resolved value of type T, serialized through Moshi.
 */
package com.dravelin.common.leanplum

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeanplumVariableActualValue<T : Any>(
    val name: String,
    val value: T
)
