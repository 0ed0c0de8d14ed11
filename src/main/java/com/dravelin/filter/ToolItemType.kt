/*
 * Filter toolbar entries: a root Filter item, plus a none choice and one entry per FilterItem
 * beneath it.
 */
package com.dravelin.filter

import com.dravelin.libFilter.FilterItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

sealed class ToolItemType {
    object Filter : ToolbarItemType()
    object FilterItemNone : ToolbarItemType(Filter)
    data class FilterItemSelectable(val item: FilterItem) : ToolbarItemType(Filter)
}
