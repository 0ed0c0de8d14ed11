/*
 * Gson model of a banner config: SerializedName maps each snake_case JSON key to a property, with
 * nested records for the background asset and per-platform deeplinks.
 */
package com.dravelin.featureBanners.models

import com.google.gson.annotations.SerializedName

/**
 * Title, subtitle and CTA text are maps from a String key to a String, so each can carry more than
 * one version of its text.
 */
data class BannerConfig(
    @SerializedName("feature")
    val feature: String,
    @SerializedName("title")
    val title: Map<String, String>,
    @SerializedName("subtitle")
    val subTitle: Map<String, String>,
    @SerializedName("cta_text")
    val ctaText: Map<String, String>,
    @SerializedName("background_asset")
    val backgroundAsset: BackgroundAsset,
    @SerializedName("excluded_regions")
    val excludedRegions: List<String>,
    @SerializedName("analytics_description")
    val analyticsDescription : String,
    @SerializedName("deeplink")
    val deeplink: Deeplink,
    ) {

    data class BackgroundAsset(
        @SerializedName("path")
        val path: String,
        @SerializedName("type")
        val type: String,
    )

    data class Deeplink(
        @SerializedName("android")
        val android: String,
        @SerializedName("ios")
        val ios: String
    )
}
