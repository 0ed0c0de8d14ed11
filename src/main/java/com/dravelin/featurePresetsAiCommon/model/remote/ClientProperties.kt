package com.dravelin.featurePresetsAiCommon.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Class used for parsing a remote preset item's client properties.
 */
@Deprecated("")
data class ClientProperties(
    @SerializedName("name")
    val name: String,
    @SerializedName("analytics_name")
    val analyticsName: String?,
    @SerializedName("is_pro")
    val isPro: Boolean,
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("thumbnail_name")
    val thumbnailName: String,
    @SerializedName("watermark_id")
    val watermarkId: String?,
    @SerializedName("excluded_regions")
    val excludedRegions: List<String>?,
    @SerializedName("export_video_id")
    val videoType: String?,
    @SerializedName("disable_print_on_export")
    val disablePrintOnExport: Boolean?,
)
