/*
 * Gson maps a pack config JSON object here, including a nested list of concept packs; snake_case
 * JSON keys map to camelCase fields.
 */
package com.dravelin.featureYouniverse.dto

import com.google.gson.annotations.SerializedName

data class PacksConfigDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_pro")
    val isPro: Boolean,
    @SerializedName("concept_packs")
    val conceptPacks: List<PackDto>,
    @SerializedName("intro_localization")
    val introLocalization: Map<String, String>,
    @SerializedName("name_localization")
    val nameLocalization: Map<String, String>,
) {
    /**
     * One concept pack entry; the JSON key concept_type fills type, and items is read as a whole
     * number.
     */
    data class PackDto(
        @SerializedName("id")
        val id: String,
        @SerializedName("concept_type")
        val type: String,
        @SerializedName("items")
        val items: Int
    )
}
