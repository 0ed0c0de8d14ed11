/*
 * Reports the end of a screen capture step and converts it into a screen_capture_process_ended
 * event. Its three text fields are copied one to one onto the snake_case properties of the target
 * event, with nulls passed through unchanged.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.screen_capture_process_ended

/**
 * Maps to event: screen_capture_process_ended
 */
data class ScreenCaptureProcessEndedEvent(
    val captureDetails: CharSequence? = null,
    val handlingPolicy: CharSequence? = null,
    val processId: CharSequence? = null
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        return screen_capture_process_ended().apply {
            this.capture_details = this@ScreenCaptureProcessEndedEvent.captureDetails
            this.handling_policy = this@ScreenCaptureProcessEndedEvent.handlingPolicy
            this.process_id = this@ScreenCaptureProcessEndedEvent.processId
        }
    }
}
