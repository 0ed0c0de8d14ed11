/*
 * Accepts the AI filter edit: it reads the active layer's prompt and sends it from a launched
 * coroutine, saves a snapshot, squashes the branch into its parent, logs the applied preset and
 * the feature end, then sets loadingFlow to true.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import kotlinx.coroutines.launch

private class ActionBarAcceptReference(
    private val useCase: AiFilterToolbarUseCase
) : suspend () -> Unit {

    override suspend fun invoke() {
        val layer = useCase.projectState.activeLayer()

        val prompt = layer?.prompt

        useCase.scope.launch {
            useCase.sendPromptFetch(prompt)
        }
        useCase.projectState.saveSnapshot("snapshot for squashing")
        useCase.projectState.squashBranchAndMergeToParent()
        val currentSelectedFilterItem = useCase.presetsGridGenerator.selectedPreset()
        // When no preset is selected, the entry point is reported as "custom".
        val currentEntryPoint: String = currentSelectedFilterItem?.analyticsName() ?: "custom"
        useCase.analytics.onPresetApplied("editor", currentEntryPoint)
        val forReport = useCase.buildAnalyticsId(false)
        useCase.analytics.onFeatureEnded(true, currentEntryPoint, "ai_filters", forReport)
        useCase.loadingFlow.value = true
    }

}
