/*
 * Describes the start of a screen capture process and maps it onto a
 * screen_capture_process_started event. Unlike ScreenCaptureProcessEndedEvent, the target here
 * uses camelCase property names, so the two converters do not share field names when fields are
 * renamed.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.screen_capture_process_started

/**
 * Maps to event: screen_capture_process_started
 */
data class ScreenCaptureProcessStartedEvent(
    val captureDetails: CharSequence? = null,
    val captureType: CharSequence? = null,
    val processId: CharSequence? = null,
    val viewName: CharSequence? = null
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        return screen_capture_process_started().apply {
            this.captureDetails = this@ScreenCaptureProcessStartedEvent.captureDetails
            this.captureType = this@ScreenCaptureProcessStartedEvent.captureType
            this.processId = this@ScreenCaptureProcessStartedEvent.processId
            this.viewName = this@ScreenCaptureProcessStartedEvent.viewName
        }
    }
}
