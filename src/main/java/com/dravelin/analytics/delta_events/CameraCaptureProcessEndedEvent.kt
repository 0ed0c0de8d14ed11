/*
 * Builds a camera_capture_process_ended object with end trigger, flow id, process id, recording
 * duration and result all set to null; the class carries no fields, so any two instances compare
 * equal.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_capture_process_ended

class CameraCaptureProcessEndedEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent =
        camera_capture_process_ended().also { baseEvent ->
            baseEvent.endTrigger = null
            baseEvent.flowId = null
            baseEvent.processId = null
            baseEvent.recordingDuration = null
            baseEvent.result = null
        }

    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraCaptureProcessEndedEvent) return false
    return true
}
override fun hashCode(): Int {
    // All instances are equal, so they share one hash.
    return javaClass.hashCode()
}
/**
 * The string names the same five null values set in toLTBaseEvent.
 */
override fun toString(): String {
    return "CameraCaptureProcessEndedEvent(endTrigger=null, flowId=null, processId=null, recordingDuration=null, result=null)"
}
}
