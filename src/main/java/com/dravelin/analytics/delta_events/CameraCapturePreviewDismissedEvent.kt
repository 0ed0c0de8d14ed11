/*
 * Builds a camera_capture_preview_dismissed object with all five assigned fields set to null
 * through snake_case setters; since the class has no state, equals treats every instance as the
 * same.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_capture_preview_dismissed

class CameraCapturePreviewDismissedEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent =
        camera_capture_preview_dismissed().also { baseEvent ->
            baseEvent.flow_id = null
            baseEvent.preview_presentation_id = null
            baseEvent.result = null
            baseEvent.video_trimmed_length = null
            baseEvent.video_trimmed_start_time = null
        }

    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraCapturePreviewDismissedEvent) return false
    return true
}
override fun hashCode(): Int {
    // All instances are equal, so they share one hash.
    return javaClass.hashCode()
}
/**
 * toString spells the fields in camelCase, unlike the snake_case setter names in toLTBaseEvent.
 */
override fun toString(): String {
    return "CameraCapturePreviewDismissedEvent(flowId=null, previewPresentationId=null, result=null, videoTrimmedLength=null, videoTrimmedStartTime=null)"
}
}
