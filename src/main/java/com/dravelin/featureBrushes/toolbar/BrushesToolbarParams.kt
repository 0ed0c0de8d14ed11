package com.dravelin.featureBrushes.toolbar

import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/**
 * A type capturing the brush selection screen parameters in the bottom global toolbar.
 */
internal data class BrushesToolbarParams(val selectedTool: ToolbarItemType?,
    val onSelectTool: (ToolbarItem, Boolean) -> Unit) : ActiveToolbarParams
