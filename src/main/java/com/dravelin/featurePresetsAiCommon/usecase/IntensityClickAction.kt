/*
 * Passes the chosen intensity string to the view model's onItemSelected, with true as the second
 * argument.
 */
package com.dravelin.featurePresetsAiCommon.usecase

class IntensityClickAction(private val viewModel : AiFilterFeatureViewModel,
              private val intensity: String) {
    suspend fun execute() {
        viewModel.onItemSelected(intensity, true)
    }
}
