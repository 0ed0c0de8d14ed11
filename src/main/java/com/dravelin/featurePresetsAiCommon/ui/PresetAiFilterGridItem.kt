package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.libUiComponents.filters.AiFilterGridItem

/**
 * Equality includes isSelected and isTrending. isTrending overrides the base property and defaults
 * to false.
 */
data class PresetAiFilterGridItem(
    val presetItem: PresetItem,
    val isSelected: Boolean,
    override val isTrending: Boolean = false
): AiFilterGridItem(
    id = presetItem.id,
    name = presetItem.presetName,
    isPro = presetItem.isPro,
    isNew = presetItem.isNew,
    requiresPrompt = presetItem.requiresPrompt,
    imageThumbnailAwsUrl = presetItem.imageThumbnailAwsUrl,
    isSelected = isSelected
)
