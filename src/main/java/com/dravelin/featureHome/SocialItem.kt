/*
 * Holds one social link: its URL, string ids for the title and description, a drawable icon id and
 * an analytics name.
 */
package com.dravelin.featureHome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SocialItem(
    val url: String,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int,
    val analyticsName: String,
)
