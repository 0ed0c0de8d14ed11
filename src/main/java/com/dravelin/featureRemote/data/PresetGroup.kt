/*
 * Presets in one group, with an optional root custom preset and default id.
 */
package com.dravelin.featureRemote.data

data class PresetGroup(
    val rootCustomPreset: RemoteFeaturePreset.RootCustomPreset?,
    val preset: List<RemoteFeaturePreset.Preset>,
    val defaultPresetId: String?,
)
