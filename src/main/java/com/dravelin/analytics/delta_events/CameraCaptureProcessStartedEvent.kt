/*
 * Carries the fields of one capture-process-start record as an immutable data class and turns it,
 * on each toLTBaseEvent call, into a fresh camera_capture_process_started object with every field
 * assigned one to one.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_capture_process_started

data class CameraCaptureProcessStartedEvent (
        val cameraDirection: String? = null,
        val captureType: String? = null,
        val featuresUsed: String? = null,
        val flowId: String? = null,
        val presentationId: String? = null,
        val processId: String? = null,
        val selectedPreset: String? = null,
        val startTrigger: String? = null,
        val timerInterval: kotlin.Float? = null
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_capture_process_started()
        event.cameraDirection = cameraDirection
        event.captureType = captureType
        event.featuresUsed = featuresUsed
        event.flowId = flowId
        event.presentationId = presentationId
        event.processId = processId
        event.selectedPreset = selectedPreset
        event.startTrigger = startTrigger
        // timerInterval stays a nullable Float, so a missing interval reaches the target as null
        // rather than zero.
        event.timerInterval = timerInterval
        return event
    }
}
