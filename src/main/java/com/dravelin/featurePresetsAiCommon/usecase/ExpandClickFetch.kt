/*
 * Wraps one selected filter item so that a single run call asks the toolbar use case to fetch that
 * filter's result with loading UI.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.factory.AiPresetsGridGeneratorUseCase

internal class ExpandClickFetch(
    private val toolbarUseCase: AiFilterToolbarUseCase,
    private val selectedItem: AiPresetsGridGeneratorUseCase.SelectedItem.SelectedFilterItem,
) {
    fun run() {
        // High resolution is requested and retry is turned off for this fetch.
        toolbarUseCase.fetchResultWithLoadingUi(
            selectedFilter = selectedItem.filter,
            useHighRes = true,
            allowRetry = false)
    }
}
