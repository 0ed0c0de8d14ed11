/*
 * Pairs a preset item with an AI feature category.
 */
package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.model.PresetItem

data class AiCollectionItem(
    val aiFeatureCategory: AiCategory.AiFeatureCategory,
    val presetItem: PresetItem
)
