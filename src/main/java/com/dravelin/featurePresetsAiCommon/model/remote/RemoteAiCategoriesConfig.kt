package com.dravelin.featurePresetsAiCommon.model.remote

import com.google.gson.annotations.SerializedName

/**
 *  Class used for parsing categories information from config files
 */
data class RemoteAiCategoriesConfig(
    @SerializedName("trending_category")
    val trendingCategory: RemoteAiCategory?,
    @SerializedName("additional_categories")
    val additionalCategories: List<RemoteAiCategory>,
)
