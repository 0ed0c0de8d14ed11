/*
 * Gson-mapped preset entry holding a type and a lookup table name.
 */
package com.dravelin.libFilter

import com.google.gson.annotations.SerializedName

internal data class PresetPropertyValues(
    @SerializedName("type") private  val type: String,
    @SerializedName("lookupTableName") val lookupTableName: String
)
