package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.libState.Layer
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/**
 * FaceSwitchToolbarActiveToolFactory.create casts its params to this type, so callers must
 * pass it.
 */
data class FaceSwitchToolbarParams(
    val activeLayer: Layer?,
    val selectedTool: ToolbarItemType?,
    val onSelectTool: (ToolbarItem, isEnabled: Boolean) -> Unit,
    val onSetActiveToolState: (Any) -> Unit
) : ActiveToolbarParams
