/*
 * Refreshes the preset grid, then either reports a missing connection when no default presets
 * exist or shows the presets bottom panel and selects the grid's current item.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.photoleap.featureToolbar.action.BottomDialog

internal suspend fun AiBackgroundReplacementToolbarUseCase.initBottomPanel() {
    gridGenerator.updatePresets()

    if (gridGenerator.presetsState.value.default.isEmpty()) {
        // Without presets to show, report a missing connection.
        val error = NetworkResponse.Error(AiNetworkError.NoConnection)
        handleNetworkError(error, true)
    } else {
        bottomPanel.value = BottomDialog.PresetsBottomPanel(
            gridGenerator.presetsState,
            ::onPresetClicked,
            ::onKeywordTextChanged,
            { }
        )
        // The selected item's id picks both the tab and the preset, so the two stay in step.
        val item = gridGenerator.selectedItem()!!
        val itemId = item.id
        updateSelectedTab(gridGenerator.findTabId(itemId))
        selectPreset(itemId)
    }
}
