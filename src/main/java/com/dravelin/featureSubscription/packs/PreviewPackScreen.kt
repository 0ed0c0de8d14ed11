/*
 * Renders PackScreen in the IDE preview with a fixed Loaded model of three packs inside AppTheme.
 */
package com.dravelin.featureSubscription.packs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.dravelin.featureSubscription.R
import com.dravelin.libStyle.AppTheme

/**
 * item2 is the default pack, so its row starts highlighted. The premium flag is true, so the
 * preview shows the premium subtitle and the thanks banner rather than the promotion.
 */
@Preview
@Composable
private fun PreviewPackScreen() {
    val item1 = AvatarPackItem("item1", "£0.99", "50 avatars of you", "", 0.99f)
    val item2 = AvatarPackItem("item2", "£1.99", "100 avatars of you", "10 variations of 10 styles", 1.99f)
    val item3 = AvatarPackItem("item3", "£3.99", "200 avatars of you", "", 3.99f)
    val items = AvatarPackItems(listOf(item1, item2, item3), defaultPack = item2)
    val model = PacksUiModel.Loaded(R.string.pack_screen_title, AvatarPack(true, items))
    AppTheme {
        // The state is never changed, so only the Loaded layout is previewed, and all callbacks do
        // nothing.
        val loadingState = remember { mutableStateOf<PacksUiModel>(model) }
        PackScreen(
            state = loadingState,
            onBack = {},
            onBannerClick = {},
            onPackSelected = {},
        )
    }
}
