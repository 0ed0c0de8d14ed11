/*
 * Carries a drawn size, its source size and an integer offset, compared by value.
 */
package com.dravelin.libUiComponents

import androidx.compose.ui.unit.IntOffset

data class DrawValues(
    val width: Float,
    val height: Float,
    val srcWidth: Float,
    val srcHeight: Float,
    val indentedOffset: IntOffset,
)
