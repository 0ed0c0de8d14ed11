/*
 * Forwards a chosen intensity value to the toolbar use case and marks the interaction as finished.
 */
package com.dravelin.featurePresetsAiCommon.usecase

internal class IntensityClickSelection(
    private val useCase: AiFilterToolbarUseCase,
    private val intensityValue: String,
) {
    suspend fun run() {
        useCase.onItemSelected(intensityValue, isEndOfInteraction = true)
    }
}
