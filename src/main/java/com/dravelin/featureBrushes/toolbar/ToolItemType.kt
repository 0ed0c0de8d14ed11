package com.dravelin.featureBrushes.toolbar

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/** The toolbar item types of the brushes tool. */
class ToolItemType {
    /** The brushes tool itself: paint, erase, show photo and the color item. */
    object Brushes : ToolbarItemType(null, false)

    /** The row of color patches, one level below Brushes. */
    object BrushColor : ToolbarItemType(Brushes, false)
}
