/*
 * Defines a closed set of navigation origins, each carrying the analytics name sent as the
 * navigation_origin query parameter and a tracked flag; fromAnalyticsName maps a received name
 * back to its object.
 */
package com.dravelin.navigation

/**
 * Every subclass is a singleton object, so origins compare by identity and a when over them can be
 * exhaustive.
 */
sealed class NavigationOrigin(val analyticsName: String, val tracked: Boolean) {

    object Editor : NavigationOrigin(analyticsName = "main_toolbar", tracked = false)

    object TextToImage : NavigationOrigin(analyticsName = "text_to_image", tracked = true)

    /**
     * [NavigationOrigin] for navigation event triggered by deep link.
     */
    object DeepLink : NavigationOrigin(analyticsName = "deeplink", tracked = true)

    /**
     * fromAnalyticsName compares against this exact string, so changing it changes which incoming
     * names resolve to AvatarRail.
     */
    object AvatarRail : NavigationOrigin(analyticsName = "avater_rail", tracked = true)

    object TopRailTextToImage : NavigationOrigin(analyticsName = "generate_top_rail", tracked = true)

    object TrendingRail : NavigationOrigin(analyticsName = "trending_rail", tracked = true)

    object ExportV2 : NavigationOrigin(analyticsName = "exportv2", tracked = true)

    object WhatsNew : NavigationOrigin(analyticsName = "whats_new", tracked = true)

    object Banner : NavigationOrigin(analyticsName = "banner", tracked = true)

    object HomeScreen : NavigationOrigin(analyticsName = "homescreen", tracked = true)

    companion object {
        fun fromAnalyticsName(analyticsName: String): NavigationOrigin {
            // Matches by exact, case-sensitive equality: "deeplink" returns DeepLink, while
            // "DeepLink" or any unlisted name throws IllegalStateException through error.
            return when(analyticsName){
                Editor.analyticsName -> Editor
                TextToImage.analyticsName -> TextToImage
                DeepLink.analyticsName -> DeepLink
                AvatarRail.analyticsName -> AvatarRail 
                TopRailTextToImage.analyticsName -> TopRailTextToImage
                TrendingRail.analyticsName -> TrendingRail
                ExportV2.analyticsName -> ExportV2
                WhatsNew.analyticsName -> WhatsNew
                Banner.analyticsName -> Banner
                HomeScreen.analyticsName -> HomeScreen
                else -> error("no matching navigation origin")
            }
        }
    }
}
