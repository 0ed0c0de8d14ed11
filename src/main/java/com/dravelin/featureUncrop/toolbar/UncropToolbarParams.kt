/*
 * Carries toolbar inputs as an ActiveToolbarParams value: the selected tool type, an untyped
 * active tool state with its setter, and a tool-selection callback.
 */
package com.dravelin.featureUncrop.toolbar

import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

data class UncropToolbarParams(
    val selectedTool: ToolbarItemType?,
    val onSetActiveToolState: (Any?) -> Unit,
    val activeToolState: Any?,
    val onSelectTool: (ToolbarItem, Boolean) -> Unit
) : ActiveToolbarParams
