/*
 * Clears the view model's results cache and does nothing else.
 */
package com.dravelin.featurePresetsAiCommon.ui

internal class ChangeImageCoroutine constructor(private val viewModel: PresetsAllAiViewModel) {

    suspend operator fun invoke() {
        viewModel.resultsCache.clear()
    }
}
