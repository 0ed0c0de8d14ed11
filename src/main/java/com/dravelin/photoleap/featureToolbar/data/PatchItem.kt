/*
 * Toolbar item showing a colour patch, held as a Compose Color in amount, with an optional click
 * callback.
 */
package com.dravelin.photoleap.featureToolbar.data

import androidx.compose.ui.graphics.Color

class PatchItem(
    type: com.dravelin.photoleap.featureToolbar.data.ToolbarItemType?,
    val amount: Color,
    val onClick: ((PatchItem) -> Unit)?,
    val isEnabled: Boolean
) : ToolbarItem(
    type = type
)
