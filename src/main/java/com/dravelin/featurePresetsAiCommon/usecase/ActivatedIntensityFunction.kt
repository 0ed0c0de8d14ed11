/*
 * Turns the current grid selection into the intensity bar state: the default state when nothing is
 * selected, otherwise a hidden bar sized from the item's intensity list properties.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.factory.AiPresetsGridGeneratorUseCase.SelectedItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem.BackendProperties
import com.dravelin.photoleap.featureToolbar.action.IntensityLevelTrait

/** Updates intensity level "progress bar". */
internal fun AiFilterFeatureViewModel.activatedIntensity(
    item: SelectedItem
) {
    intensityStateFlow.value = when (item) {
        SelectedItem.Nothing -> IntensityLevelTrait.IntensityLevelState.DEFAULT

        is SelectedItem.SelectedFilterItem -> {
            val itemProperties = item.item.backendProperties
            // Properties that are not an intensity list, or a null list, give one level and
            // default level 1; a list of four entries with default 2 gives four levels with level
            // 2 applied.
            val steps = (itemProperties as? BackendProperties.IntensityList)
                ?.backendPropertiesList
                ?.size ?: 1
            val defaultStep = (itemProperties as? BackendProperties.IntensityList)
                ?.defaultIntensity ?: 1
            IntensityLevelTrait.IntensityLevelState(
                numberOfLevels = steps,
                alreadyAppliedLevel = defaultStep,
                isVisible = false,
            )
        }
    }
}
