/*
 * Carries only what the canvas tool needs, as ActiveToolbarParams for a tool factory: the selected
 * tool, its state and setter, and the canvas-action callback.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.featureEditor.toolbar.EditorToolbarFactory.CanvasAction
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

internal data class CanvasToolbarParams(
    val selectedTool: ToolbarItemType?,
    val onSetActiveToolState: (data: Any) -> Unit,
    val activeToolState: Any?,
    val onCanvasAction: (CanvasAction) -> Unit
) : ActiveToolbarParams
