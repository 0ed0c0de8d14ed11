/*
 * Maps a category to its feature category; a collection yields its first item's category and
 * throws when it has no items.
 */
package com.dravelin.featurePresetsAiCommon.ui

internal fun AiCategory.toFeatureCategory() = when (val category = this) {
        is AiCategory.AiFeatureCategory -> category
        is AiCategory.AiCollectionCategory -> category.aiCollectionItems.first().aiFeatureCategory
    }
