/*
 * Commits the selected AI background: it fetches the current state's id in the use case's scope,
 * clears the fetch use case, snapshots the project and merges its branch into the parent, then
 * logs analytics and marks a custom background as selected.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.featurePresetsAiCommon.model.PresetItem
import kotlinx.coroutines.launch

class ActionBarAcceptAction(
    private val useCase: AiBackgroundReplacementToolbarUseCase,
) {
    operator fun invoke() {
        val selectedId = useCase.currentState().id
        useCase.scope.launch {
            useCase.commonFetchUseCase.fetch(selectedId)
        }
        useCase.commonFetchUseCase.clear()
        useCase.projectState.takeSnapshot("snapshot for squashing")
        useCase.projectState.squashBranchAndMergeToParent()
        val selectedItem = useCase.selectedFilter.currentItem()
        // Items that are not a PresetItem are reported with the label "custom".
        useCase.analytics.trackEvent(
            true,
            (selectedItem as? PresetItem)?.analyticsName() ?: "custom",
            "ai_backgrounds",
            null
        )
        useCase.customBackgroundSelected.value = true
    }
}
