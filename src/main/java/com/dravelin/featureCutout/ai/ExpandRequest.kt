/*
 * Sends one expand request for a filter item on the selected layer, with errors going to the view
 * model and bitmaps to the grid generator.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem

internal class ExpandRequest(
    private val model: AiBackgroundReplacementFeatureViewModel,
    private val item: CustomFilterItem,
) {
    suspend fun execute() {
        val expandFetcher = model.expandFetcher
        val selectedLayer = model.selectedLayer
        val errorHandler = ExpandNetworkErrorHandler(model)
        val updater = ExpandItemUpdater(model.gridGenerator)
        
        expandFetcher.makeRequest(
            filterItem = item,
            layer = selectedLayer,
            onError = errorHandler,
            onSuccess = updater
        )
        
        // Runs only after the suspending makeRequest returns; if makeRequest throws, neither this
        // rebuild nor resetState happens.
        model.gridGenerator.rebuildPanelData()
        model.resetState()
    }
}
