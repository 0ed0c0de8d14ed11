package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.screen_recording_ended

/**
 * An event signaling that a screen recording has ended.
 *
 * @param screenRecordingId ID of the screen recording session
 * @param recordingDuration Duration of the screen recording
 * @param didPlayVideo Did the recorded video played
 * @param screenName Name of the screen name
 */
@Suppress("KDocUnresolvedReference")
@Deprecated("The event is not supported on Android.")
data class ScreenRecordingEndedEvent(
    val didPlayVideo: Boolean,
    val recordingDuration: Double,
    val screenName: CharSequence?,
    val screenRecordingId: CharSequence?,
    val screenUsageId: CharSequence?
) : DeltaEvent {

    /**
     * No-arg form for callers without data: the flag is false, the duration is 0.0 and every text
     * field is null.
     */
    constructor() : this(
        didPlayVideo = false,
        recordingDuration = 0.0,
        screenName = null,
        screenRecordingId = null,
        screenUsageId = null
    )

    /**
     * Builds a new screen_recording_ended and copies all five fields onto it, passing nulls
     * through unchanged.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return screen_recording_ended().also {
            it.screenRecordingId = screenRecordingId
            it.recordingDuration = recordingDuration
            it.didPlayVideo = didPlayVideo
            it.screenName = screenName
            it.screenUsageId = screenUsageId
        }
    }
}
