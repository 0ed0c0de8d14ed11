package com.dravelin.featurePresetsAiCommon.model.remote

import com.google.gson.annotations.SerializedName

/**
 *  Class used for parsing category information from category files
 */
data class RemoteAiCategory(
    @SerializedName("name")
    val name: String,
    @SerializedName("analytics_name")
    val analyticsName: String?,
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("localizations")
    val localizations: Map<String,String>,
    @SerializedName("presetIDs")
    val presetIds: List<String>
)
