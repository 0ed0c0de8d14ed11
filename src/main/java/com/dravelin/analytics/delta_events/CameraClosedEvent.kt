/*
 * Holds one camera-closed record and maps it field by field onto a new camera_closed object; the
 * class is deprecated, so each use draws a compiler warning.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_closed

@Deprecated(message="Will be removed as part of the API toward analytics 4.0")
data class CameraClosedEvent (
        val cameraSessionDuration: kotlin.Double = 0.0,
        val cameraSessionId: String? = null,
        val reason: String? = null
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_closed()
        event.cameraSessionDuration = cameraSessionDuration
        event.cameraSessionId = cameraSessionId
        event.reason = reason
        return event
    }
}
