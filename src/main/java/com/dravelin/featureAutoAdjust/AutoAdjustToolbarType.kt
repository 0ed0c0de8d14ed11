package com.dravelin.featureAutoAdjust

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/** The auto-adjust (magic fix) tool's toolbar item type. */
object AutoAdjustToolbarType : ToolbarItemType(null, false)
