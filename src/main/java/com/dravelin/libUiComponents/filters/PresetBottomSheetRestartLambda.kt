/*
 * Holds every argument of one PresetBottomSheet call, so that invoking it with a Composer calls
 * PresetBottomSheet again with the same grid, sheet state, padding, callbacks and content.
 */
package com.dravelin.libUiComponents.filters

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

internal class PresetBottomSheetRestartLambda(
  private val grid: State<AiFiltersPanelData>,
  private val sheetState: BottomSheetScaffoldState,
  private val bottomPadding: Int?,
  private val onTabSelected: (Any) -> Unit,
  private val onAssetSelected: (AiFilterGridItem) -> Unit,
  private val collapseOnSelect: Boolean,
  private val content: @Composable (PaddingValues) -> Unit,
  private val changed: Int,
  private val defaults: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changedFlags: Int) {
    // The changedFlags argument is not passed on; the stored changed mask is sent with its lowest
    // bit set, and the defaults mask is sent as it was captured.
    PresetBottomSheet(
      grid = grid,
      sheetState = sheetState,
      bottomPadding = bottomPadding,
      onTabSelected = onTabSelected,
      onAssetSelected = onAssetSelected,
      collapseOnSelect = collapseOnSelect,
      content = content,
      composer = composer,
      changed = changed or 1,
      defaultsChanged = defaults,
    )
  }
}
