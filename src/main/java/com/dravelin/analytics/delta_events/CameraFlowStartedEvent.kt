/*
 * Converts a flow-started record with nullable flowId and source into a new camera_flow_started
 * object, passing both values through unchanged.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_flow_started

data class CameraFlowStartedEvent (
        val flowId: String? = null,
        val source: String? = null
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_flow_started()
        event.flowId = flowId
        event.source = source
        return event
    }
}
