package com.dravelin.featureHome

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.dravelin.featureSettings.LoginSettingsState
import com.dravelin.featureSettings.SettingsActions
import com.dravelin.featureSettings.SubscriptionSettings

// Sample content for the landing page with placeholder data and no-op callbacks.
val LandingPageContent: @Composable () -> Unit = {
    val subscriptionSettings = SubscriptionSettings(mutableStateOf(false)) { }
    val settingsActions = SettingsActions(
        {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
        LoginSettingsState(mutableStateOf(true), "", "", { }, { }),
        subscriptionSettings, mutableStateOf(false)
    )

    val blobItemsState = mutableStateOf(
        listOf(
            HomeBlobItem(ButtonEntry.EditPhoto, R.string.home_buttons_edit_photo, R.drawable.avatar, false, false),
            HomeBlobItem(ButtonEntry.EditPhoto, R.string.home_buttons_edit_photo, R.drawable.avatar, false, true),
            HomeBlobItem(ButtonEntry.EditPhoto, R.string.features_menu_ai_features, R.drawable.ai, true, false)
        )
    )

    val trendingItemsState = mutableStateOf(
        listOf(
            TrendingRailUiItem(
                image = "https://cdn.example/ODR/RemoteAssets/Trending/Thumbnails/Selfie-Girl-Doll.jpg",
                "Barbara",
                "Ai Selfie",
                deeplink = "deep_link",
                analyticsName = "analytics_name",
                isPro = false,
                isNew = false
            ),
            TrendingRailUiItem(
                image = "https://cdn.example/ODR/RemoteAssets/Trending/Thumbnails/Selfie-Girl-Doll.jpg",
                "Barbara",
                "Ai Selfie",
                deeplink = "deep_link",
                analyticsName = "analytics_name",
                isPro = false,
                isNew = false
            ),
            TrendingRailUiItem(
                image = "https://cdn.example/ODR/RemoteAssets/Trending/Thumbnails/Selfie-Girl-Doll.jpg",
                "Barbara",
                "Ai Selfie",
                deeplink = "deep_link",
                analyticsName = "analytics_name",
                isPro = false,
                isNew = false
            )
        )
    )

    LandingPageCompose(
        { },
        settingsActions,
        blobItemsState,
        emptyList(),
        emptyList(),
        emptyList(),
        trendingItemsState,
        mutableStateOf(emptyList()),
        emptyList(),
        { _, _ -> },
        { },
        { _, _ -> },
        { _ -> },
        { _ -> },
        { }
    )
}
