/*
 * Holds one avatar rail entry; every property has a default, so AvatarRailItem() builds an empty
 * one.
 */
package com.dravelin.featureHome

import androidx.annotation.DrawableRes

data class AvatarRailItem(
    val deeplink: String = "",
    @DrawableRes val title: Int = 0,
    @DrawableRes val backgroundImage: Int = 0,
    val isNew: Boolean = false,
    val analyticsName: String = ""
)
