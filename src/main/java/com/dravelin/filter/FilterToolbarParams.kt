/*
 * Inputs to FilterToolbarFactory: the layer gives the thumbnail texture, the selected tool decides
 * whether the toolbar appears, and the callback receives item clicks.
 */
package com.dravelin.filter

import com.dravelin.libState.Layer
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

data class FilterToolbarParams(
    val activeLayer: Layer?,
    val selectedTool: ToolbarItemType?,
    val onSelectTool: (ToolbarItem, Boolean) -> Unit
) : ActiveToolbarParams
