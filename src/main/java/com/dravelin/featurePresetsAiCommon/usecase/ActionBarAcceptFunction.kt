/*
 * Commits the selected layer's fetched filter in the background, squashes the editing branch into
 * its parent after adding an undo step, logs the save and the feature end, then enables
 * confirmation.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import kotlinx.coroutines.launch

internal fun AiFilterFeatureViewModel.actionBarAccept() {
    val selectedLayer = projectState.getSelectedLayer()

    // Commits the fetched filter of the selected layer in the background
    scope2.launch { commitFetchedFilter(selectedLayer?.textureUuid) }
    projectState.addUndoStepDefaults("snapshot for squashing")
    projectState.squashBranchAndMergeToParent()

    val item = gridGenerator.selectedPresetItem
    // Falls back to "custom" when no preset is selected or the preset has no analytics name.
    val itemName = item?.analyticsName ?: "custom"
    analytics.logSaveButtonPressed("editor", itemName)
    analytics.logFeatureEnded(true, itemName, "ai_filters", buildAnalyticsSource(false))

    confirmEnabledFlow.value = true
}
