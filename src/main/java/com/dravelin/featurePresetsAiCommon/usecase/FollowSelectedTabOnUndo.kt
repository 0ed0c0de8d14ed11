/*
 * After a history move, brings the preset grid and intensity in line with the AI filter snapshot
 * that became current. Moves carrying other tool data return early.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.editorToolbar.AiFilterSnapshot
import com.dravelin.libState.BranchingHistory

internal suspend fun AiFilterFeatureViewModel.followSelectedTabOnUndo(
    selection: BranchingHistory.MovementState,
) {
    val selectedSnapshot = selection.toolData as? AiFilterSnapshot ?: return
    if (selectedSnapshot.itemId != gridGenerator.selectedItemId) {
        gridGenerator.findTabNameForItem(selectedSnapshot.itemId)?.let {
            if (gridGenerator.selectedTabName != it) {
                gridGenerator.selectTab(it)
            }
        }
        gridGenerator.indexOfItem(selectedSnapshot.itemId)
    }

    // Runs whether or not the item changed, so a step that differs only in intensity is still
    // shown.
    intensityStateFlow.value =
        intensityStateFlow.value.withSelectedIntensity(selectedSnapshot.intensity)
}
