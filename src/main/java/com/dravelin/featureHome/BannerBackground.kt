/*
 * Pairs a banner's drawable resource with its scaling, which defaults to cropping.
 */
package com.dravelin.featureHome

import androidx.annotation.DrawableRes
import androidx.compose.ui.layout.ContentScale

data class BannerBackground(
    @DrawableRes val backgroundImage: Int,
    val backgroundScale: ContentScale = ContentScale.Crop,
)
