/*
 * Converts a flow-ended record with nullable flowId and result into a new camera_flow_ended
 * object, passing both values through unchanged.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_flow_ended

data class CameraFlowEndedEvent (
        val flowId: String? = null,
        val result: String? = null
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_flow_ended()
        event.flowId = flowId
        event.result = result
        return event
    }
}
