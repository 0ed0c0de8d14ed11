package com.dravelin.featureCutout.ai

import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem

/**
 * Fetches the expanded result of an item and updates the grid with it.
 *
 * @param item The item to expand.
 */
internal class AiBackgroundReplacementToolbarUseCaseOnExpandClicked12(
    private val useCase: AiBackgroundReplacementToolbarUseCase,
    private val item: CustomFilterItem
) {

    suspend fun expand() {
        val layer = useCase.currentLayer()
        useCase.expandFetchUseCase
            .fetch(item, layer, { useCase.handleNetworkError(it) }, useCase.gridGeneratorUseCase::updateItem)
        // Runs only after fetch returns, so finishing the grid and refreshing state follow every
        // update made during the fetch.
        useCase.gridGeneratorUseCase.finish()
        useCase.refreshState()
    }
}
