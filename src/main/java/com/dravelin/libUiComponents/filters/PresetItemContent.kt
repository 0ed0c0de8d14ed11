/*
 * Renders the grid cell at an index as a GridItemCard whose click reports that cell's item.
 */
package com.dravelin.libUiComponents.filters

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal class PresetItemContent(
  private val items: List<AiFilterGridItem>,
  private val onItemClick: (AiFilterGridItem) -> Unit
) {
  @Composable
  fun invoke(scope: LazyGridItemScope, index: Int) {
    // An index outside items throws IndexOutOfBoundsException.
    val item = items[index]
    GridItemCard(
      item = item,
      onClick = PresetItemClickAction(onItemClick, item)
    )
  }
}
