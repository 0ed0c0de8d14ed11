/*
 * Holds display, routing and analytics data for one trending rail card.
 */
package com.dravelin.featureHome

data class TrendingRailUiItem(
    val thumbnailUrl: String,
    val title: String,
    val subtitle: String,
    val deeplink: String,
    val analyticsName: String,
    val isPro: Boolean,
    val isFixed: Boolean,
)
