package com.dravelin.featurePresetsAiCommon.usecase

private class ActivatedReplaceBlock(
    private val aftuc: AiFilterToolbarUseCase
) : suspend (AiFilterFetchUseCase.FetchResult) -> Unit {

    override suspend fun invoke(result: AiFilterFetchUseCase.FetchResult) {
        val itemId = result.itemId
        val bitmap = result.bitmap
        with(aftuc.presetsGridGenerator) {
            // Attach the fetched bitmap to the grid item with the same id
            items.replaceAll { item ->
                if (item.id == itemId) item.copy(thumbnail = bitmap) else item
            }
            // Refresh runs after all replacements; an id with no matching item leaves the list
            // unchanged.
            refresh()
        }
    }

}
