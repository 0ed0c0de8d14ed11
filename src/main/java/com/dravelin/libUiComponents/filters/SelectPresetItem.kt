/*
 * Reports the chosen item, then collapses the sheet when asked.
 */
package com.dravelin.libUiComponents.filters

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun selectPresetItem(
    onItemClick: (AiFilterGridItem) -> Unit,
    item: AiFilterGridItem,
    collapseOnSelect: Boolean,
    scaffoldState: BottomSheetScaffoldState
) {
    // The callback runs before the collapse starts, so the item is delivered even if the collapse
    // is cancelled.
    onItemClick(item)
    if (collapseOnSelect)
        scaffoldState.bottomSheetState.collapse()
}
