/*
 * Holds a preset list, an optional custom preset and a default-value string.
 */
package com.dravelin.featureRemote.template

data class PresetList<Value>(
    val values: List<Preset<Value>>,
    val custom: CustomPreset?,
    val defaultValue: String?
)
