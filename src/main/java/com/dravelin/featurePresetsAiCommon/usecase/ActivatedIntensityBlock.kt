/*
 * Maps the grid's selected item to an intensity control state and stores it in intensityState; a
 * filter item takes its levels from its backend properties.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.factory.AiPresetsGridGeneratorUseCase
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.photoleap.featureToolbar.action.IntensityLevelTrait

private class ActivatedIntensityBlock(
    private val aftuc: AiFilterToolbarUseCase
) : suspend (AiPresetsGridGeneratorUseCase.SelectedItem) -> Unit {

    override suspend fun invoke(selectedItem: AiPresetsGridGeneratorUseCase.SelectedItem) {
        aftuc.intensityState.value = when (selectedItem) {
            is AiPresetsGridGeneratorUseCase.SelectedItem.SelectedFilterItem -> {
                // An intensity list gives one level per level name, or one level when levelNames
                // is null, along with the backend's selected level; for example, three names make
                // a three-level control.
                when (val properties = selectedItem.item.backendProperties()) {
                    is FilterItem.BackendProperties.IntensityList ->
                        IntensityLevelTrait.IntensityLevelState(
                            properties.levelNames?.size ?: 1,
                            properties.selectedLevel,
                            false
                        )
                    // Filters without an intensity list get a single level
                    else -> IntensityLevelTrait.IntensityLevelState(
                        1,
                        1,
                        false
                    )
                }
            }
            // With nothing selected, the control is disabled instead of showing a single level.
            AiPresetsGridGeneratorUseCase.SelectedItem.Nothing -> {
                IntensityLevelTrait.IntensityLevelState.DISABLED
            }
        }
    }

}
