package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.model.PresetItem

/** Selects the item of the given preset. */
internal suspend fun AiFilterFeatureViewModel.activatedPreset(preset: PresetItem) {
    // Selects by preset id, with the same false flag as grid taps.
    onItemSelected(preset.id, false)
}
