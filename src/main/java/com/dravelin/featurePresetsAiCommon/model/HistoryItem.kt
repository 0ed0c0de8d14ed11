/*
 * Records one result: its AI category, chosen scene item, intensity values and resulting bitmap.
 */
package com.dravelin.featurePresetsAiCommon.model

import com.dravelin.featurePresetsAiCommon.ui.AiCategory
import com.dravelin.featurePresetsAiCommon.ui.ResultBitmap

data class HistoryItem(
    val aiCategory: AiCategory,
    val sceneItem: FilterItem,
    val intensityCount: Int,
    val intensity: Int,
    val bitmap: ResultBitmap
)
