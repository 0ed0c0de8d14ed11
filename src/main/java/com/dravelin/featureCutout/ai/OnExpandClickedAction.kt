/*
 * Sends an expand request for the given preset and the selected layer, and passes failures to the
 * view model's network error handling. It then resets the view model state.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.featurePresetsAiCommon.model.PresetItem

internal class OnExpandClickedAction(
    private val viewModel: AiBackgroundReplacementFeatureViewModel,
    private val preset: PresetItem
) {
    suspend operator fun invoke() {
        viewModel.expandFetcher.makeRequest(preset, viewModel.selectedLayer,
            onError = { networkResponse ->
                viewModel.handleNetworkError(networkResponse)
            },
            onSuccess = { _, _ ->
            }
        )
        viewModel.resetState()
    }
}
