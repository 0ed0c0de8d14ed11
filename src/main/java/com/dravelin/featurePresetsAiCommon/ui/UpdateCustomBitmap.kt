package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.PresetsAiUiState
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem

// replaces the bitmap of the custom item matching the result's scene and republishes the panel data
internal suspend fun PresetsAllAiViewModel.updateCustomBitmap(it: PresetsAiUiState.ShowResult) {

    val featureState = featureState
    val id = Pair(it.sceneId, it.after)
    with(featureState) {

        val allFeatures = selectedFeatureCategory.customItems

        // This is the first custom item whose id equals the result's sceneId. If none matches,
        // nothing changes and panel data is not republished.
        val item = allFeatures.find { it.id == id.first }
        item?.let {
            val index = allFeatures.indexOf(it)
            // The item is replaced at the same index, so list order is kept.
            allFeatures[index] = CustomFilterItem.withBitmap(it, id.second)
            panelDataFlow.value = buildPanelData()
        }
    }
}
