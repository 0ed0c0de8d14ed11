/*
 * Carries the selected tool and a selection callback for the props and brush toolbar.
 */
package com.dravelin.featureAiTransform.toolbar

import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

data class AiTransformToolbarParams(
    val selectedTool: ToolbarItemType?,
    val onSelectTool: (ToolbarItem, Boolean) -> Unit,
) : BaseAiTransformToolbarParams
