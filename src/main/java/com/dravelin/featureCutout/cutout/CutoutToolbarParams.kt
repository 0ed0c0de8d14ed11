/*
 * Carries the selected toolbar item type and the selection callback; CutoutToolbarItemFactory
 * casts its params to this type and reads both.
 */
package com.dravelin.featureCutout.cutout

import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

data class CutoutToolbarParams(
    val selectedTool: ToolbarItemType?,
    val onSelectTool: (ToolbarItem, Boolean) -> Unit
) : ActiveToolbarParams
