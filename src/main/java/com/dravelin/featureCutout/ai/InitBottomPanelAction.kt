/*
 * Rebuilds the presets panel data. If the rebuilt grid has no items, it reports a NoConnection
 * error. Otherwise it opens the presets bottom panel, logs the tab of the selected item and
 * applies that selection.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.photoleap.featureToolbar.action.BottomDialog

internal class InitBottomPanelAction(
    private val viewModel: AiBackgroundReplacementFeatureViewModel
) {
    suspend operator fun invoke() {
        viewModel.gridGenerator.rebuildPanelData()
        // An empty item list after the rebuild is reported as a network error instead of showing
        // an empty panel.
        if (viewModel.gridGenerator.panelDataFlow.value.items.isEmpty()) {
            viewModel.handleNetworkError(NetworkResponse.Error(AiNetworkError.NoConnection))
        } else {
            viewModel.bottomDialog.value = BottomDialog.PresetsBottomPanel(
                grid = viewModel.gridGenerator.panelDataFlow,
                onTabSelected = viewModel::onTabSelected,
                onItemSelected = viewModel::onGridItemClick,
                onHeight = IgnoreNumber
            )
            // The non-null assertion requires a selected item whenever the grid has items, or this
            // throws.
            val selectedItemId = viewModel.gridGenerator.selectedItem!!.id
            val tabName = viewModel.gridGenerator.findTabNameForItem(selectedItemId)
            viewModel.logStyleSelected(tabName)
            viewModel.onItemSelected(id = selectedItemId)
        }
    }
}
