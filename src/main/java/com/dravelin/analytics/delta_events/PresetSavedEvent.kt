/*
 * Represents one saved preset and converts it to a new preset_saved object that holds the same six
 * optional values.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.preset_saved

/**
 * presetParameters is a single string, so any encoding of the parameters must happen before this
 * constructor is called.
 */
data class PresetSavedEvent(
    val assetType: String? = null,
    val flowId: String? = null,
    val parentPresetId: String? = null,
    val presetId: String? = null,
    val presetName: String? = null,
    val presetParameters: String? = null
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent = preset_saved().apply {
        assetType = this@PresetSavedEvent.assetType
        flowId = this@PresetSavedEvent.flowId
        parentPresetId = this@PresetSavedEvent.parentPresetId
        presetId = this@PresetSavedEvent.presetId
        presetName = this@PresetSavedEvent.presetName
        presetParameters = this@PresetSavedEvent.presetParameters
    }
}
