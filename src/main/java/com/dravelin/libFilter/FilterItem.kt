/*
 * A filter's key, the asset path of its lookup table, and its intensity.
 */
package com.dravelin.libFilter

data class FilterItem(
    val key: String,
    val lookupTableName: String,
    val intensity: Float,
)
