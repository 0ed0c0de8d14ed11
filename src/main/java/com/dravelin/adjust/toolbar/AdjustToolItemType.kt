package com.dravelin.adjust.toolbar

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/**
 * The toolbar item types of the adjust tool: Adjust is the root item, and every slider type goes
 * back to it.
 */
abstract class AdjustToolItemType {
    object Adjust : ToolbarItemType(null, false)
    object Brightness : ToolbarItemType(Adjust, false)
    object Contrast : ToolbarItemType(Adjust, false)
    object Exposure : ToolbarItemType(Adjust, false)
    object Fade : ToolbarItemType(Adjust, false)
    object Fine : ToolbarItemType(Adjust, false)
    object Grain : ToolbarItemType(Adjust, false)
    object Highlights : ToolbarItemType(Adjust, false)
    object Hue : ToolbarItemType(Adjust, false)
    object Saturation : ToolbarItemType(Adjust, false)
    object Shadows : ToolbarItemType(Adjust, false)
    object Sharpen : ToolbarItemType(Adjust, false)
    object Structure : ToolbarItemType(Adjust, false)
    object Temperature : ToolbarItemType(Adjust, false)
    object Tint : ToolbarItemType(Adjust, false)
}
