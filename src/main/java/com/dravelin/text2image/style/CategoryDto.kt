/*
 * Gson shape of one style category: its id, its localized name and the styles it groups.
 */
package com.dravelin.text2image.style

import com.google.gson.annotations.SerializedName
import com.dravelin.libRemoteConfig.AtlasStringDto

data class CategoryDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: AtlasStringDto,
    @SerializedName("styles") val styles: List<StyleDto>,
)
