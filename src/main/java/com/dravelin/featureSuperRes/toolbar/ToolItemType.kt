package com.dravelin.featureSuperRes.toolbar

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/** The toolbar item types of the enhance (super-resolution) tool. */
abstract class ToolItemType {
    object SuperRes : ToolbarItemType(null, false)
}
