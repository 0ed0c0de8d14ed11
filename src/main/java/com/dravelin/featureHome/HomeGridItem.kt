/*
 * Describes one home grid tile: its button entry, string and drawable resource ids, and new and
 * pro flags.
 */
package com.dravelin.featureHome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class HomeGridItem(
    val buttonEntry: ButtonEntry,
    @StringRes val title: Int,
    @DrawableRes val backgroundImage: Int,
    @DrawableRes val icon: Int,
    val isNew: Boolean,
    val isPro: Boolean
)
