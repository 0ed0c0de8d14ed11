/*
 * Holds one clickable item: a string-resource title, a drawable icon, pro and new flags, a click
 * handler and a test tag, none with defaults.
 */
package com.dravelin.libUiComponents.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BlobItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val isPro: Boolean,
    val isNew: Boolean,
    val onClick: () -> Unit,
    val testTag: String
)
