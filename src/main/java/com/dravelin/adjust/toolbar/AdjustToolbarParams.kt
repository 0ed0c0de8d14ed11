/*
 * Carries the selected adjust tool and the callback run when a toolbar item is chosen, with a
 * Boolean flag.
 */
package com.dravelin.adjust.toolbar

import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

data class AdjustToolbarParams(
    val selectedTool: ToolbarItemType?,
    val onSelectTool: (ToolbarItem, Boolean) -> Unit
) : ActiveToolbarParams
