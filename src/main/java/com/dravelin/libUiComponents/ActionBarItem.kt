/*
 * Holds one action bar entry: icon and text resource ids, enabled flag, optional colors and
 * description, and a click callback.
 */
package com.dravelin.libUiComponents

import androidx.compose.ui.graphics.Color

data class ActionBarItem(
    val icon: Int,
    val text: Int = 0,
    val isEnabled: Boolean = true,
    val contentDescription: String? = null,
    val backgroundColor: Color? = null,
    val textColor: Color? = null,
    val iconTint: Color? = null,
    val onIconClick: () -> Unit,
)
