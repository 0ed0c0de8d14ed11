/*
 * Refreshes the preset grid, then either reports a connection error or opens a presets bottom
 * panel bound to the live grid state. Item clicks launch selection in the use case's coroutine
 * scope.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.photoleap.featureToolbar.action.BottomDialog
import kotlinx.coroutines.launch

suspend fun AiFilterToolbarUseCase.showPresetsBottomPanel() {
    presetsGridGenerator.refresh()
    // An empty grid after refresh is reported as NoConnection instead of opening an empty panel.
    if (presetsGridGenerator.gridState.value.items.isEmpty()) {
        showNetworkError(NetworkResponse.Error(AiNetworkError.NoConnection))
    } else {
        dialogState.value = BottomDialog.PresetsBottomPanel(
            itemsState = presetsGridGenerator.gridState,
            dismissAction = PresetsPanelDismissAction(this@showPresetsBottomPanel),
            onItemClickListener = { param ->
                coroutineScope.launch {
                    selectGridItem(param, this@showPresetsBottomPanel)
                }
            },
            onToggleExpansionListener = {}
        )

        // Restores any stored selection: its tab is selected first (if found), then the item is
        // marked selected as not user-initiated.
        presetsGridGenerator.selectedPresetId?.let { itemID ->
            presetsGridGenerator.findTabId(itemID)?.let {
                presetsGridGenerator.selectTab(it)
            }
            onItemSelected(itemID, isUserSelected = false)
        }
    }
}
