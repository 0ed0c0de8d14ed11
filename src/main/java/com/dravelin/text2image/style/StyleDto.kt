/*
 * Gson shape of one style from the config, keyed by snake_case JSON names; Gson fills fields by
 * reflection, so a missing key can leave null in these non-null properties.
 */
package com.dravelin.text2image.style

import com.google.gson.annotations.SerializedName
import com.dravelin.libRemoteConfig.AtlasStringDto

data class StyleDto(
    @SerializedName("id") val id: String,
    @SerializedName("is_pro") val isPro: Boolean,
    @SerializedName("name") val name: AtlasStringDto,
    @SerializedName("analytics_name") val analyticsName: String,
    @SerializedName("image_path") val imagePath: String,
    @SerializedName("positive_prompt") val positivePrompt: String,
    @SerializedName("negative_prompt") val negativePrompt: String,
)
