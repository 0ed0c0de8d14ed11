package com.dravelin.photoleap.featureToolbar.colorpicker

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

// [backgroundColor] - Background color of the item
// [icon] - Optional drawable resource id
// [isSelectable] - Whether the item can be selected
// [onClick] - Handle click events
data class BarItem(
    val backgroundColor: Color,
    @DrawableRes val icon: Int?,
    val isSelectable: Boolean,
    val onClick: () -> Unit
)
