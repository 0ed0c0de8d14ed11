/*
 * Renders one group of a grouped tool row as a lazy list item, with its position animated by a
 * spring when the list reorders. It casts the row to its grouped form, picks the group at index
 * and lays out that group's toolbar items in a horizontal row. Each item is drawn by
 * MakeToolbarItem, which is told whether this group is the first or last in the row.
 */
package com.dravelin.photoleap.featureToolbar

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dravelin.libUtil.extensions.exhaustive
import com.dravelin.photoleap.featureToolbar.data.ToolRow

@Composable
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyItemScope.ActiveToolRowItem(
    index: Int,
    row: ToolRow
) {
    // Throws ClassCastException for a non-grouped row; after the cast, groups and separatorType
    // are reachable.
    row as ToolRow.Grouped
    val group = row.groups[index]
    // With three groups, index 2 is last and index 0 is first; with a single group both flags are
    // true.
    val isLast = index == row.groups.lastIndex
    val isFirst = index == 0

    Row(
        modifier = Modifier.animateItemPlacement(
            animationSpec = spring(
                stiffness = 400f,
                visibilityThreshold = IntOffset.VisibilityThreshold
            )
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Groups after the first get an 8dp gap only for ROUNDED_RECT; the first group gets none.
        if (index > 0) {
            when (row.separatorType) {
                ToolRow.Grouped.SeparatorType.ROUNDED_RECT -> Spacer(Modifier.size(8.dp))
                ToolRow.Grouped.SeparatorType.NONE -> Unit
            }.exhaustive
        }
        group.toolbarItems.forEachIndexed { itemIndex, item ->
            MakeToolbarItem(
                itemIndex,
                group,
                isFirst,
                isLast,
                item
            )
            // Three items get two 2dp spacers, with none after the last item.
            if (itemIndex != group.toolbarItems.lastIndex) {
                Spacer(Modifier.size(2.dp))
            }
        }
    }
}
