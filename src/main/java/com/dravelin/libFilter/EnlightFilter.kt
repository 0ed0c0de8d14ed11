/*
 * One intensity override, keyed by the asset file name it applies to.
 */
package com.dravelin.libFilter

import com.google.gson.annotations.SerializedName

internal data class EnlightFilter(
    @SerializedName("filter_name")
    val filterName: String,
    @SerializedName("filter_value")
    val intensity: Float,
)
