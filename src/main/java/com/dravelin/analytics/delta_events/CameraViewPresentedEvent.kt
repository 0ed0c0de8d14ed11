/*
 * Converts a view-presented record of three nullable strings into a new camera_view_presented
 * object, passing flowId, presentationId and reason through unchanged.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_view_presented

data class CameraViewPresentedEvent (
        val flowId: String? = null,
        val presentationId: String? = null,
        val reason: String? = null
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_view_presented()
        event.flowId = flowId
        event.presentationId = presentationId
        event.reason = reason
        return event
    }
}
