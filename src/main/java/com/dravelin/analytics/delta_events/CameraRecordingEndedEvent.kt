/*
 * Holds one recording-ended record and maps it field by field onto a new camera_recording_ended
 * object each time toLTBaseEvent runs; being deprecated, every use raises a compiler warning.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_recording_ended

@Deprecated(message="Will be removed as part of the API toward analytics 4.0")
data class CameraRecordingEndedEvent (
        val cameraSessionId: String? = null,
        val endTrigger: String? = null,
        val recordingDuration: kotlin.Double = 0.0,
        val recordingSessionId: String? = null
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_recording_ended()
        event.cameraSessionId = cameraSessionId
        event.endTrigger = endTrigger
        // recordingDuration defaults to 0.0, so an omitted duration arrives as zero rather than
        // null.
        event.recordingDuration = recordingDuration
        event.recordingSessionId = recordingSessionId
        return event
    }
}
