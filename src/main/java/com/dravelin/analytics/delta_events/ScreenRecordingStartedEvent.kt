package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.screen_recording_started

/**
 * An event sent when recording our application at any level (eg. partial/full screen) has started.
 *
 * @param screenRecordingId The identifier that will appear in [ScreenRecordingEndedEvent]
 * @param isFullScreen Full or partial screen.
 * @param screenName Name of the screen.
 */
@Suppress("KDocUnresolvedReference")
@Deprecated("The event is not supported on Android.")
data class ScreenRecordingStartedEvent(
    val isFullScreen: Boolean,
    val screenName: CharSequence?,
    val screenRecordingId: CharSequence?,
    val violationsFlowId: CharSequence?
) : DeltaEvent {

    /**
     * Defaults to a partial-screen recording with no screen name, recording id or violations flow
     * id.
     */
    constructor() : this(
        isFullScreen = false,
        screenName = null,
        screenRecordingId = null,
        violationsFlowId = null
    )

    /**
     * Unlike the other events here, this type is filled through snake_case property names, each
     * taken from the matching camelCase field.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return screen_recording_started().also {
            it.screen_recording_id = screenRecordingId
            it.screen_name = screenName
            it.is_full_screen = isFullScreen
            it.violations_flow_id = violationsFlowId
        }

    }
}
