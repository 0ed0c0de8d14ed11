/*
 * Function object that selects a preset by forwarding its id to the use case's onItemSelected.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.model.PresetItem

private class ActivatedSelectBlock(
    private val aftuc: AiFilterToolbarUseCase
) : suspend (PresetItem) -> Unit {

    override suspend fun invoke(preset: PresetItem) {
        aftuc.onItemSelected(preset.id, false)
    }

}
