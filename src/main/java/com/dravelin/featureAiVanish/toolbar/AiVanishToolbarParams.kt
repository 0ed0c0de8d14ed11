/*
 * Carries the possibly null selected tool type and the callback the vanish toolbar items invoke on
 * a mode switch.
 */
package com.dravelin.featureAiVanish.toolbar

import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

data class AiVanishToolbarParams(
    val selectedTool: ToolbarItemType?,
    val onSelectTool: (toolbarItem: ToolbarItem, isSameItemSelected: Boolean) -> Unit
) : ActiveToolbarParams
