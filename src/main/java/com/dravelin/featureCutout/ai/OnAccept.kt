package com.dravelin.featureCutout.ai

import com.dravelin.featurePresetsAiCommon.model.PresetItem
import kotlinx.coroutines.launch

internal fun AiBackgroundReplacementFeatureViewModel.onAccept() {
    // Key is read first so the launched copy still has it after reset() below.
    val key = selectedLayer.textureUuid
    unboundedScope.launch {
        commonFetchUseCase.resetTextures(key)
    }
    commonFetchUseCase.reset()
    projectState.addUndoStep("snapshot for squashing")
    projectState.squashBranchAndMergeToParent()
    // Selections that are not preset items are logged as custom.
    val analyticsName = (gridGenerator.selectedItem as? PresetItem)?.analyticsName ?: "custom"
    analytics.logFeatureEnded(true, analyticsName, "ai_backgrounds", null)
    dismissRequest.value = true
}
