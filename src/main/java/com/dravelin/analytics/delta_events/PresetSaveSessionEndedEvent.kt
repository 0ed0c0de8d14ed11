/*
 * Holds the asset type, flow id and reason for the end of a preset save session and copies them
 * onto a new preset_save_session_ended object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.preset_save_session_ended

data class PresetSaveSessionEndedEvent(
    val assetType: String? = null,
    val flowId: String? = null,
    val reason: String? = null
) : DeltaEvent {
    /**
     * All three fields may be null and are passed through unchanged.
     */
    override fun toLTBaseEvent(): LTBaseEvent = preset_save_session_ended().apply {
        assetType = this@PresetSaveSessionEndedEvent.assetType
        flowId = this@PresetSaveSessionEndedEvent.flowId
        reason = this@PresetSaveSessionEndedEvent.reason
    }
}
