package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_opened

/**
 * Deprecated, so every use draws a compiler warning; toLTBaseEvent still copies both fields
 * unchanged.
 */
@Deprecated(message="Will be removed as part of the API toward analytics 4.0")
data class CameraOpenedEvent (
        val cameraSessionId: String? = null,
        val reason: String? = null
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_opened()
        event.cameraSessionId = cameraSessionId
        event.reason = reason
        return event
    }
}
