/*
 * Builds a ShowResult state for the chosen scene with the reason "intensity_changed", the view
 * model's origin, the original bitmap and the converted result bitmap. It then emits that state as
 * the new UI state.
 */
package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.PresetsAiUiState
import com.dravelin.featurePresetsAiCommon.SceneAndIntensity

internal class ChangeSelectedIntensityCoroutine constructor(private val viewModel: PresetsAllAiViewModel, private val intensity: SceneAndIntensity, private val bitmap: ResultBitmap) {

    suspend operator fun invoke() {
        val state =
            PresetsAiUiState.ShowResult(
                intensity.scene, "intensity_changed",
                viewModel.comingFrom, viewModel.originalBitmap, bitmap.toBitmap()
            )
        viewModel.uiState.emit(state)
    }
}
