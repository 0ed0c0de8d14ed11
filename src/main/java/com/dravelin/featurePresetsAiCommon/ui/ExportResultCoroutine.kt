/*
 * Starts export of the current result. It takes the before and after bitmaps from a ShowResult
 * state, collects the feature key, the session id, the selected preset's key and its deep-link
 * flag, and asks the export use case for arguments. On success it sends those arguments as a
 * navigation action, using GoToExportV2 when the ExportScreenV2 flag is enabled and GoToExport
 * otherwise.
 */
package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.PresetsAiAction
import com.dravelin.featurePresetsAiCommon.PresetsAiUiState
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.libFeatureFlag.FeatureFlags

import timber.log.Timber

internal class ExportResultCoroutine constructor(private val model: PresetsAllAiViewModel) {

    suspend operator fun invoke() {
        val state = model.uiState.value

        // Both bitmaps are null when the state is not ShowResult, and they are passed on as null.
        val before =
            (state as? PresetsAiUiState.ShowResult)?.before
        val after =
            (state as? PresetsAiUiState.ShowResult)?.after

        val featureKey = model.buildFeatureKey(true)
        val sessionId = model.analytics.sessionId.toString()
        val specificFeature = model.featureState.getSelectedItem()
        val specificFeatureKey = (specificFeature as? PresetItem)?.featureKey
        // A selection that is not a PresetItem gives false.
        val isFromDeepLink = (model.featureState.getSelectedItem() as? PresetItem)?.fromDeepLink ?: false
        val exportResult =
            model.prepareExportUseCase.prepareExportArgs(before, after, "ai_filters", featureKey, sessionId, specificFeatureKey, isFromDeepLink)
        if (exportResult.isSuccess) {
            val args = exportResult.getOrThrow()
            if (model.featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.ExportScreenV2))
                model.actionChannel.send(PresetsAiAction.GoToExportV2(args))
            else
                model.actionChannel.send(PresetsAiAction.GoToExport(args))
        }
        // On failure, nothing is sent; the only calls are on Timber.a.
        exportResult.exceptionOrNull()?.let {
            Timber.a.r(PresetsAllAiViewModel.TAG)
            Timber.a.a("No bitmap found when save pressed.")
        }
    }
}
