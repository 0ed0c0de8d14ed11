/*
 * Carries the selected toolbar item, or null, into AiFilterToolbarActiveToolFactory.
 */
package com.dravelin.featurePresetsAiCommon.factory

import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

data class AiFilterToolbarParams(val selectedTool: ToolbarItemType?) : ActiveToolbarParams
