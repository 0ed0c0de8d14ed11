/*
 * Describes one pop-up entry by string and drawable resource IDs, defaulting to a 20 dp icon,
 * no-op click and enabled.
 */
package com.dravelin.libUiComponents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PopUpItem(
    @StringRes val label: Int,
    @DrawableRes val idResource: Int,
    val iconSize: Dp = 20.dp,
    val onClick: () -> Unit = {},
    val isEnabled: Boolean = true,
)
