/*
 * Action bar text, given by resource id or string, with color, alpha and padding defaults and a
 * required text size.
 */
package com.dravelin.libUiComponents

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

data class ActionBarTextItem(
    val textRes: Int? = null,
    val text: String? = null,
    val textColor: Color? = null,
    val alpha: Float = 1f,
    val padding: Dp = 0.dp,
    val textSize: TextUnit,
)
