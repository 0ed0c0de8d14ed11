/*
 * Gson model for one entry of the trending rail config array. The feature and excluded_regions
 * fields may be absent; buildUiItems drops entries whose feature is null or whose excluded regions
 * include the user's region.
 */
package com.dravelin.featureHome.trendingRail

import com.google.gson.annotations.SerializedName

data class TrendingRailItem(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("image_path") val imagePath: String,
    @SerializedName("is_pro") val isPro: Boolean,
    @SerializedName("analytics_description") val analyticsDescription: String,
    @SerializedName("deeplink") val deeplink: TrendingRailDeepLink,
    @SerializedName("feature") val feature: TrendingRailFeature?,
    @SerializedName("excluded_regions") val excludedRegions: List<String>?,
    @SerializedName("is_position_fixed") val isPositionFixed: Boolean,
)
