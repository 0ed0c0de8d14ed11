/*
 * Ignores the tapped item and hands onItemSelected a brightness ToolItem built here. That item's
 * own handler is NoOpToolItemSelected, so selecting it again does nothing.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.adjust.toolbar.AdjustToolItemType
import com.dravelin.adjust.toolbar.AdjustUseCaseData
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem

internal class BrightnessToolItemSelected(val onItemSelected: (ToolbarItem) -> Unit) : (ToolItem) -> Unit {
    override fun invoke(item: ToolItem) {
        // A new ToolItem is built on every tap, with both boolean flags false and
        // AdjustUseCaseData(0) fixed here.
        onItemSelected(
            ToolItem(
                R.string.adjust_tool_adjustment_kind_brightness,
                R.drawable.ic_tool_icon_brightness,
                AdjustToolItemType.Brightness,
                AdjustUseCaseData(0),
                false,
                false,
                NoOpToolItemSelected
            )
        )
    }
}
