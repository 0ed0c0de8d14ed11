package com.dravelin.featureColorize.toolbar

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/** The toolbar item types of the colorize tool. */
abstract class ToolItemType {
    object Colorize : ToolbarItemType(null, false)
}
