package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.libUiComponents.filters.AiFilterGridItem

/**
 * Equality includes isSelected, so toggling selection yields a distinct item. The filter's image
 * is the tile's thumbnail.
 */
data class CustomAiFilterGridItem(val customFilterItem: CustomFilterItem, val isSelected: Boolean): AiFilterGridItem(
        id = customFilterItem.id,
        title = customFilterItem.name,
        thumbnail = customFilterItem.image,
        isCustom = false,
)
