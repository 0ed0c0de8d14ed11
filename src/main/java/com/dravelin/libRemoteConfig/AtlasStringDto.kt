/*
 * A Gson data holder that pairs a fallback string with its localization key, read from snake_case
 * JSON fields.
 */
package com.dravelin.libRemoteConfig

import com.google.gson.annotations.SerializedName

data class AtlasStringDto(
    @SerializedName("default_value")
    val default: String,
    @SerializedName("localization_key")
    val localizationKey: String
)
