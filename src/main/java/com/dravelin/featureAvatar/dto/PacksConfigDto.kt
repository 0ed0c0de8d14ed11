/*
 * Gson maps a pack's JSON, with its snake_case keys, into a pack that holds nested concept
 * entries, a pro flag, texts and optional image paths.
 */
package com.dravelin.featureAvatar.dto

import com.google.gson.annotations.SerializedName
import com.dravelin.libRemoteConfig.AtlasStringDto

/**
 * The intro image path and thumbnail path are nullable types.
 */
data class PacksConfigDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("is_pro")
    val isPro: Boolean,
    @SerializedName("concept_packs")
    val conceptPacks: List<PackDto>,
    @SerializedName("title")
    val title: AtlasStringDto,
    @SerializedName("intro_description")
    val introDescription: AtlasStringDto,
    @SerializedName("intro_image_path")
    val introImagePath: String?,
    @SerializedName("pack_cell_thumbnail_path")
    val packCellThumbnailPath: String?
) {
    /**
     * Each concept entry pairs an id with the concept_type string, which is stored in type.
     */
    data class PackDto(
        @SerializedName("id")
        val id: String,
        @SerializedName("concept_type")
        val type: String,
    )
}
