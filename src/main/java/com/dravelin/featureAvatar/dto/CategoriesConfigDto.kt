/*
 * Gson reads a category's id, title and pack id list; the JSON key packIDs fills packIds.
 */
package com.dravelin.featureAvatar.dto

import com.google.gson.annotations.SerializedName
import com.dravelin.libRemoteConfig.AtlasStringDto

data class CategoriesConfigDto(
    @SerializedName("id")
    var id: String,
    @SerializedName("title")
    var title: AtlasStringDto,
    @SerializedName("packIDs")
    var packIds: List<String>
)
