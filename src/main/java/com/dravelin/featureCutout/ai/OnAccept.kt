package com.dravelin.featureCutout.ai

import com.dravelin.featurePresetsAiCommon.model.PresetItem
import kotlinx.coroutines.launch

internal fun AiBackgroundReplacementFeatureViewModel.onAccept() {
    // Key is read first so the launched fetch still has it after clear() below.
    val key = selectedLayer.key
    unboundedScope.launch {
        commonFetchUseCase.fetch(key)
    }
    commonFetchUseCase.clear()
    projectState.addUndoStep("snapshot for squashing")
    projectState.squashBranchAndMergeToParent()
    // Selections that are not preset items are logged as custom.
    val analyticsName = (gridGenerator.currentItem() as? PresetItem)?.analyticsName ?: "custom"
    analytics.logSelection(true, analyticsName, "ai_backgrounds", null)
    rejectedState.value = true
}
