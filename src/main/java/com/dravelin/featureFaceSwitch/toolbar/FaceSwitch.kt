package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/** The face switch tool's toolbar item type. */
object FaceSwitch : ToolbarItemType(null, false)
