/*
 * Sets up the presets bottom panel. The grid data is rebuilt first, and an empty result is handled
 * as a no-connection error. Otherwise a panel is published on bottomDialogFlow. Any previously
 * selected item then gets its tab selected and is re-selected.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.photoleap.featureToolbar.action.BottomDialog
import kotlinx.coroutines.launch

internal suspend fun AiFilterFeatureViewModel.initBottomPanel() {
    gridGenerator.rebuildPanelData()
    if (gridGenerator.panelData.value.items.isEmpty()) {
        handleNetworkError(NetworkResponse.Error(AiNetworkError.NoConnection))
    } else {
        bottomDialogFlow.value =
            BottomDialog.PresetsBottomPanel(
                dataFlow = gridGenerator.panelData,
                onTabSelected = this::onBottomPanelTabSelected,
                onItemSelected = {
                    scope.launch {
                        selectGridItem(item = it, scrollToSelection = false)
                    }
                },
                onNeverShowUserSettingsChanged = { },
            )
        val selectedItemId = gridGenerator.selectedItemId
        if (selectedItemId != null) {
            gridGenerator.findTabNameForItem(selectedItemId)?.let(gridGenerator::selectTab)
            // Passing false keeps re-selecting the restored item from toggling the apply flag.
            onItemSelected(selectedItemId, shouldToggleApplyFlag = false)
        }
    }
}
