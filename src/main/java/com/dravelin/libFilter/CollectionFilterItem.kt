/*
 * Gson model for one collection entry; DefaultFilterItemsFactory keeps only the key, the intensity
 * and the lookup table name.
 */
package com.dravelin.libFilter

import com.google.gson.annotations.SerializedName

internal data class CollectionFilterItem(
    @SerializedName("type")
    val type: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("intensity")
    val intensity: Float,
    @SerializedName("presetPropertyValues")
    val presetPropertyValues: PresetPropertyValues
)
