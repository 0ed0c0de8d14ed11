/*
 * Describes the start of a preset save session, which has its own flowId and a separate
 * sourceFlowId, and copies both onto a new preset_save_session_started object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.preset_save_session_started

data class PresetSaveSessionStartedEvent(
    val assetType: String? = null,
    val flowId: String? = null,
    val source: String? = null,
    val sourceFlowId: String? = null
) : DeltaEvent {
    /**
     * Unqualified names on the left resolve to the receiver's properties, so each line copies a
     * value from this event to the target.
     */
    override fun toLTBaseEvent(): LTBaseEvent = preset_save_session_started().apply {
        assetType = this@PresetSaveSessionStartedEvent.assetType
        flowId = this@PresetSaveSessionStartedEvent.flowId
        source = this@PresetSaveSessionStartedEvent.source
        sourceFlowId = this@PresetSaveSessionStartedEvent.sourceFlowId
    }
}
