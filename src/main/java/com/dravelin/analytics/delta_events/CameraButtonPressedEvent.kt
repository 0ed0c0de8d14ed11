/*
 * Builds a camera_button_pressed object with every field cleared to null except timerInterval,
 * which is set to 0. The class holds no state, so all instances are equal and share the class's
 * hash.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_button_pressed

@Deprecated("")
class CameraButtonPressedEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent =
        camera_button_pressed().also { baseEvent ->
            baseEvent.buttonName = null
            baseEvent.cameraDirection = null
            baseEvent.cameraSessionId = null
            baseEvent.flowId = null
            baseEvent.presentationId = null
            baseEvent.timerInterval = 0
        }

    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraButtonPressedEvent) return false
    return true
}
override fun hashCode(): Int {
    // All instances are equal, so they share one hash.
    return javaClass.hashCode()
}
/**
 * The text lists the same constant values that toLTBaseEvent assigns.
 */
override fun toString(): String {
    return "CameraButtonPressedEvent(buttonName=null, cameraDirection=null, cameraSessionId=null, flowId=null, presentationId=null, timerInterval=0)"
}
}
