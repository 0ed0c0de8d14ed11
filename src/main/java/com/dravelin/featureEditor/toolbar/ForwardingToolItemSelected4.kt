/*
 * Forwards the tapped ToolItem unchanged to onItemSelected, which accepts it because a ToolItem is
 * a ToolbarItem.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem

internal class ForwardingToolItemSelected4(val onItemSelected: (ToolbarItem) -> Unit) : (ToolItem) -> Unit {
    override fun invoke(item: ToolItem) {
        onItemSelected(item)
    }
}
