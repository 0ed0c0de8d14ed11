/*
 * Describes one home tool button: its entry, title and icon resources, and its Pro and new flags.
 */
package com.dravelin.featureHome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class HomeBlobItem(
    val buttonEntry: ButtonEntry,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val isPro: Boolean,
    val isNew: Boolean = false,
    val testTag: String = "",
)
