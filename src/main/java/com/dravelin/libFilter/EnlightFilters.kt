/*
 * Root of enlight_filter.json: the list of per-file intensity overrides.
 */
package com.dravelin.libFilter

import com.google.gson.annotations.SerializedName

internal data class EnlightFilters(
    @SerializedName("filters")
    val filters: List<EnlightFilter>
)
