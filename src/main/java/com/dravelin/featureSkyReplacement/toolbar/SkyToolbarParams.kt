/*
 * Holds the toolbar parameters for the sky feature: the selected tool, whether pro badges show,
 * and the callback run when a tool is picked. Equality and hashing cover all three fields, so any
 * change to them yields params that compare unequal.
 */
package com.dravelin.featureSkyReplacement.toolbar

import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

class SkyToolbarParams(
    val selectedTool: ToolbarItemType?,
    val shouldShowProBadges: Boolean,
    val onSelectTool: (ToolbarItem, Boolean) -> Unit
) : ActiveToolbarParams {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkyToolbarParams) return false

        if (selectedTool != other.selectedTool) return false
        if (shouldShowProBadges != other.shouldShowProBadges) return false
        // Lambdas usually compare by instance, so params built with a freshly created callback are
        // unequal even when the other two fields match.
        if (onSelectTool != other.onSelectTool) return false

        return true
    }

    override fun hashCode(): Int {
        // selectedTool may be null; Kotlin's nullable hashCode returns 0 then, so no exception is
        // thrown.
        var result = selectedTool.hashCode()
        result = 31 * result + (if (shouldShowProBadges) 1 else 0)
        result = 31 * result + onSelectTool.hashCode()
        return result
    }

    override fun toString(): String {
        return "SkyToolbarParams(selectedTool=$selectedTool, " +
                "shouldShowProBadges=$shouldShowProBadges, onSelectTool=$onSelectTool)"
    }
}
