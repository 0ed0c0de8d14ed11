/*
 * Banner background: an image URL and a drawable resource, both null by default, scaled with Crop
 * unless set otherwise.
 */
package com.dravelin.featureBanners.models

import androidx.annotation.DrawableRes
import androidx.compose.ui.layout.ContentScale

data class BannerBackground(
        val backgroundImageUrl: String? = null,
        @DrawableRes
        val backgroundImageRes: Int? = null,
        val backgroundScale: ContentScale = ContentScale.Crop,
)
