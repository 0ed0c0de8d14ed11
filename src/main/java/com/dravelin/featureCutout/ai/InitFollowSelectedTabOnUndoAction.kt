package com.dravelin.featureCutout.ai

import kotlinx.coroutines.flow.collectLatest

/**
 * In order to allow the tabs to update to the correct tab when the user clicks the
 * undo/redo button, keep track of the selected item and update accordingly.
 */

internal class InitFollowSelectedTabOnUndoAction(
    private val viewModel: AiBackgroundReplacementFeatureViewModel
) {
    suspend operator fun invoke() {
        // collectLatest drops work for an older movement state when a newer one arrives; this call
        // suspends while the flow keeps emitting.
        viewModel.projectState.movementState.collectLatest { movementState ->
            val bgReplaceToolData = movementState.toolData as? AiBackgroundReplaceSnapshot
            // Snapshots from other tools, and items not found in any tab, are ignored.
            bgReplaceToolData?.let {
                val tabName = viewModel.gridGenerator.findTabNameForItem(it.itemId)
                if (tabName != null) {
                    viewModel.gridGenerator.indexOfTab(tabName)
                    viewModel.gridGenerator.indexOfItem(it.itemId)
                }
            }
        }
    }
}
