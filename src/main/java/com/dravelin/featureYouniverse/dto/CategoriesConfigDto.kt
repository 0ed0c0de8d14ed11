/*
 * Gson maps a category config JSON object here; the JSON key packIDs, not packIds, fills the list
 * of pack ids.
 */
package com.dravelin.featureYouniverse.dto

import com.google.gson.annotations.SerializedName

data class CategoriesConfigDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("localization")
    val localization: Map<String, String>,
    @SerializedName("packIDs")
    val packIds: List<String>
)
