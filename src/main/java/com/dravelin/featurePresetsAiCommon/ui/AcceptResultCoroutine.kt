/*
 * Handles acceptance of a shown result. When the view model's UI state is ShowResult, it reports
 * the acceptance to analytics, exports the after bitmap, and sends the exported value through the
 * action channel as ReturnResult.
 */
package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.PresetsAiAction
import com.dravelin.featurePresetsAiCommon.PresetsAiUiState

internal class AcceptResultCoroutine constructor(private val model: PresetsAllAiViewModel) {

    suspend operator fun invoke() {
        val state = model.uiState.value

        // In any other state, nothing is logged, exported or sent.
        if (state is PresetsAiUiState.ShowResult) {
            model.analytics.onResultAccepted(
                result = true,
                effectId = state.analyticsPreset,
                isCustomFilter = false,
                screen = "ai_filters",
                feature = model.buildFeatureKey(false)
            )
            // If preparing the result fails, nothing is sent
            val afterBitmap = state.after
            model.prepareExportUseCase.exportBitmap(afterBitmap).getOrNull()?.let {
                model.actionChannel.send(PresetsAiAction.ReturnResult(it))
            }
        }
    }
}
