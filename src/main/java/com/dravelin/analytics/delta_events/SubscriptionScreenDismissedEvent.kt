/*
 * Holds the data of a subscription screen dismissal and turns it into an LTBaseEvent by copying
 * each property onto a new subscription_screen_dismissed object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.subscription_screen_dismissed

/**
 * Expected behavior: Sent when a subscription screen is dismissed.
 */
@Deprecated("")
data class SubscriptionScreenDismissedEvent(

    val flowId: CharSequence,

    val foregroundDurationSinceScreenPresented: Double,

    val foregroundDurationSinceScreenReady: Double?,

    val presentedReason: CharSequence?,

    val reason: CharSequence,

    val screenWasReady: Boolean

) : DeltaEvent {

    /**
     * Creates a new object on every call; nullable values such as
     * foregroundDurationSinceScreenReady and presentedReason are copied as null, not replaced.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = subscription_screen_dismissed()
        event.flow_id = flowId
        event.foreground_duration_since_screen_presented = foregroundDurationSinceScreenPresented
        event.foreground_duration_since_screen_ready = foregroundDurationSinceScreenReady
        event.presented_reason = presentedReason
        event.reason = reason
        event.screen_was_ready = screenWasReady

        return event

    }
}
