/*
 * Requests a new scene for a custom filter. It builds query parameters from the item, the view
 * model's default intensity and the next request index for the item's id.
 */
package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.QueryParameters
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem

internal class CustomFetcherCoroutine constructor(private val viewModel: PresetsAllAiViewModel, private val item: CustomFilterItem) {

    suspend operator fun invoke() {
        val intensity: Int = viewModel.getDefaultIntensity()
        val uuid = viewModel.resultsCache.nextRequestIndex(item.id)
        val params =
            QueryParameters(item, intensity, uuid, null)
        // The placeholder count matches the current scene count, and the cache is kept.
        viewModel.onRequireNewScene(
            parameters = params,
            placeholderCount = viewModel.featureState.scenes.items.size,
            shouldClearCache = false
        )
    }
}
