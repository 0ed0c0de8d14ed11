/*
 * Bundles the selected toolbar item, an untyped active tool state and a callback that replaces
 * that state.
 */
package com.dravelin.featureCutout.backgroundRemoval

import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

data class BackgroundReplacementToolbarParams(
    val selectedTool: ToolbarItemType?,
    val activeToolState: Any?,
    val onSetActiveToolState: (state: Any?) -> Unit,
) : ActiveToolbarParams
