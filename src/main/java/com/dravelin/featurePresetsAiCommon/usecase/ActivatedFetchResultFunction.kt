package com.dravelin.featurePresetsAiCommon.usecase

/**
 * Puts the fetched image into the matching item and rebuilds the panel data.
 */
internal fun AiFilterFeatureViewModel.activatedFetchResult(
    result: AiFilterFetchUseCase.FetchResult
) {
    // Only items whose id equals forId get the image; no match changes nothing.
    gridGenerator.customItems.replaceAll { gridItem ->
        if (gridItem.id == result.forId) gridItem.copy(image = result.image) else gridItem
    }
    gridGenerator.rebuildPanelData()
}
