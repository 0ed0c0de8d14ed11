/*
 * Carries the selected toolbar item, null when none, and an active-tool-state setter callback.
 */
package com.dravelin.featureAiTransform.toolbar

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

data class AiTransformResultsToolbarParams(
    val selectedTool: ToolbarItemType?,
    val onSetActiveToolState: (Any) -> Unit,
) : BaseAiTransformToolbarParams
