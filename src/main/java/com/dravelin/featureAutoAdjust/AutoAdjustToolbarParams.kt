/*
 * Carries the selected toolbar item, which may be null, that the auto-adjust toolbar factory
 * compares against its tool type.
 */
package com.dravelin.featureAutoAdjust

import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

data class AutoAdjustToolbarParams(
    val selectedTool: ToolbarItemType?,
) : ActiveToolbarParams
