/*
 * Holds the double exposure toolbar's selected item, which is null when none is selected, and the
 * callback to run when an item is picked.
 */
package com.dravelin.featureDoubleExposure.toolbar

import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

data class DoubleExposureToolbarParams(
    val selectedTool: ToolbarItemType?,
    val onSelectTool: (ToolbarItem, Boolean) -> Unit
) : ActiveToolbarParams
