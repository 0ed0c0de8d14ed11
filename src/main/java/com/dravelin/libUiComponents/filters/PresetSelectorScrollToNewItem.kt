/*
 * Scrolls the grid to the first new item, or to the top when no item is new, unless that item is
 * already shown.
 */
package com.dravelin.libUiComponents.filters

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

internal class PresetSelectorScrollToNewItem(
  private val items: List<AiFilterGridItem>,
  private val state: LazyGridState
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val newIndex = items.indexOfFirst { it.isNew }
    // With isNew flags [false, true, true] the target is 1; with no flag set it is 0.
    val target = if (newIndex >= 0) newIndex else 0
    val visibleIndices = state.layoutInfo.visibleItemsInfo.map { it.index }
    // Partly shown items are in visibleItemsInfo, so they cause no scroll.
    if (target !in visibleIndices) {
      state.scrollToItem(target)
    }
  }
}
