/*
 * Bundles what building an active tool needs: the current layer and tool, the stored tool state
 * and pro-badge flag, and callbacks to select a tool, save tool state and send canvas actions.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.featureEditor.toolbar.EditorToolbarFactory.CanvasAction
import com.dravelin.libState.Layer
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

data class ActiveToolbarManagerParams(
    val activeLayer: Layer?,
    val selectedTool: ToolbarItemType?,
    val onSelectTool: (toolbarItem: ToolbarItem, addToHistory: Boolean) -> Unit,
    val activeToolState: Any?,
    val shouldShowProBadges: Boolean,
    val onSetActiveToolState: (data: Any) -> Unit,
    val onCanvasAction: (CanvasAction) -> Unit
)
