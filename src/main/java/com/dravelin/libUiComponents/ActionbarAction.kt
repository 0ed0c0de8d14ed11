/*
 * Pairs a drawable resource and an optional description string resource with a click callback.
 */
package com.dravelin.libUiComponents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ActionbarAction(
    @DrawableRes val iconRes: Int,
    @StringRes val descriptionRes: Int?,
    val onClick: () -> Unit
)
