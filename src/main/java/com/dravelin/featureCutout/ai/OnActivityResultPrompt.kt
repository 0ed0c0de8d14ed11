/*
 * Turns a prompt into a new custom filter item based on the last custom preset, adds it to the
 * grid's custom items and selects it.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem

internal suspend fun AiBackgroundReplacementToolbarUseCase.onActivityResultPrompt(
    prompt: String,
    isPromptSharingEnabled: Boolean,
) {
    with(gridGenerator) {
        val presetItem = customPresetsRepository().customPresets.value.last()
        val customFilterItem = CustomFilterItem(
            id = uuidProvider.randomUUID().toString(),
            parentId = presetItem.id,
            prompt = prompt,
            title = "${app.getString(2131888174)} ${customItems.size + 1}",
            categoryKey = presetItem.categoryKey,
            shareId = AiFeature.EXPAND.shareId,
            isPromptSharingEnabled = isPromptSharingEnabled,
            texturePrompt = null,
        )

        customItems.add(customFilterItem)
        // The item is added and marked selected before the presets are rebuilt and the preset is
        // selected.
        selectedItemId = customFilterItem.id

        updatePresets()
        selectPreset(customFilterItem.id)
    }
}
