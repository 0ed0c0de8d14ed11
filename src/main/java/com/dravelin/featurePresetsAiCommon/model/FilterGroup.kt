/*
 * Pairs a group name with its ordered list of preset items.
 */
package com.dravelin.featurePresetsAiCommon.model

data class FilterGroup(
    val name: String,
    val items: List<PresetItem>
)
