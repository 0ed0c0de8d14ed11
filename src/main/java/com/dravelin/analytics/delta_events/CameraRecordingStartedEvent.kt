/*
 * Holds one recording-started record of six nullable strings and maps each onto a new
 * camera_recording_started object; the class is deprecated, so every use raises a compiler
 * warning.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_recording_started

@Deprecated(message="Will be removed as part of the API toward analytics 4.0")
data class CameraRecordingStartedEvent (
        val cameraDirection: String? = null,
        val cameraSessionId: String? = null,
        val featuresUsed: String? = null,
        val recordingSessionId: String? = null,
        val selectedPreset: String? = null,
        val startTrigger: String? = null
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        // A new target object is built on every call, so repeated conversions of the same record
        // never share one instance.
        val event = camera_recording_started()
        event.cameraDirection = cameraDirection
        event.cameraSessionId = cameraSessionId
        event.featuresUsed = featuresUsed
        event.recordingSessionId = recordingSessionId
        event.selectedPreset = selectedPreset
        event.startTrigger = startTrigger
        return event
    }
}
