package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.libUiComponents.filters.AiFilterGridItem

/**
 * Equality includes isSelected and isTrending, which defaults to false. The preset's name is the
 * tile's title and its thumbnail URL the tile's subtitle, which the panel loads as the image.
 */
data class PresetAiFilterGridItem(
    val presetItem: PresetItem,
    val isSelected: Boolean,
    val trending: Boolean = false
): AiFilterGridItem(
    id = presetItem.id,
    title = presetItem.presetName,
    subtitle = presetItem.imageThumbnailAwsUrl,
    isPro = presetItem.isPro,
    isNew = presetItem.isNew,
    isTrending = trending,
    isCustom = false
)
