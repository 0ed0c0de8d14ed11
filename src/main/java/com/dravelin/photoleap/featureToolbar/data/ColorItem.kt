/*
 * A toolbar swatch item: its colour is drawn, its optional label resource becomes the item's text,
 * and the click callback receives the swatch itself.
 */
package com.dravelin.photoleap.featureToolbar.data

import com.dravelin.photoleap.R
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * A round colour swatch; clicking it hands this item to [onClick].
 */
class ColorItem(
    toolType: ToolbarItemType?,
    val color: Color,
    @StringRes val labelRes: Int? = null,
    val onClick: ((ColorItem) -> Unit)? = null
) : ToolbarItem(textRes = labelRes, type = toolType) {
    /**
     * This shorthand always labels the swatch with the generic colour-item string.
     */
    constructor(toolType: ToolbarItemType?, color: Color, onSelect: (ColorItem) -> Unit) :
        this(toolType, color, R.string.color_item_label, onSelect)
}
