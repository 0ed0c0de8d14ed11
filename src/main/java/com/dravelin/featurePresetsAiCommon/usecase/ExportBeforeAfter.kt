/*
 * Exports a before/after pair built from two textures, each read back as a bitmap on the render
 * engine's dispatcher: the current layer's texture and the texture the tool started from. Without
 * a starting texture, the export callback gets null. Otherwise both bitmaps go to the export
 * preparation use case, tagged with the selected preset's settings.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libRender.texture.toBitmap
import com.dravelin.libUiComponents.data.MainActionBarEvents
import kotlinx.coroutines.withContext

internal suspend fun AiFilterFeatureViewModel.exportBeforeAfter(
    events: MainActionBarEvents?,
) {
    // The !! throws when no layer is current, so this must only run with a layer open.
    val featureLayer = history.getCurrentLayer()!!
    val currentTexture = textureManager.loadTexture(featureLayer.textureUuid)
    val currentBitmap = withContext(renderEngine.dispatcher) {
        currentTexture.texture.toBitmap()
    }
    // The layer keeps its uuid when a result is put on it, so the original is the texture the
    // tool started from.
    val original = filterFetcher.sourceTextureId
    val originalImageBitmap =
        original?.let {
            withContext(renderEngine.dispatcher) {
                textureManager.loadTexture(it).texture.toBitmap()
            }
        }
    if (originalImageBitmap == null) {
        events?.onExport?.invoke(null)
    } else {
        val selectedItem = gridGenerator.getSelectedPresetItem()
        // getOrThrow rethrows a failed preparation rather than exporting null. With no selected
        // preset, the video type is null and disableActions is false.
        events?.onExport?.invoke(
            prepareForBeforeAfterExportUseCase.prepareForExport(
                originalImage = originalImageBitmap,
                imageToAdd = currentBitmap,
                externalFeatureName = "ai_filters",
                sourceId = buildAnalyticsSource(true),
                flowId = analytics.flowIdSource.getCurrentFlowId()?.toString(),
                videoSuggestionType = selectedItem?.exportVideoType,
                disableActions = selectedItem?.disablePrintOnExport ?: false
            ).getOrThrow()
        )
    }
}
