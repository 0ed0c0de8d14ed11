/*
 * Mirrors history movement into the grid, restoring the tab and item recorded in each
 * background-replacement snapshot.
 */
package com.dravelin.featureCutout.ai

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AiBackgroundReplacementToolbarUseCase.initFollowSelectedTabOnUndo() {
    history.movementStates.collectLatest { movementState ->
        (movementState.snapshot as? AiBackgroundReplaceSnapshot)?.let { snapshot ->
            gridGenerator.findTabId(snapshot.selectedTabItemId)?.let {
                gridGenerator.selectTab(it)
                gridGenerator.selectItem(snapshot.selectedTabItemId)
            }
        }
    }
}
