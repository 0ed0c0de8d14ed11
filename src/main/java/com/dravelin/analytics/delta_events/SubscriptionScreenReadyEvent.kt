/*
 * Holds the data of a ready subscription screen and copies it onto a new subscription_screen_ready
 * object in toLTBaseEvent.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.subscription_screen_ready

/**
 * Expected behavior: Sent when a subscription screen is ready.
 */
@Deprecated("")
data class SubscriptionScreenReadyEvent(
    val flowId: CharSequence,

    val foregroundDurationSinceScreenPresented: Double,

    val productOffers: CharSequence?,

    val screenType: CharSequence?

) : DeltaEvent {

    /**
     * Each call builds a new event; productOffers and screenType may be null and are copied as
     * given.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = subscription_screen_ready()
        event.flowId = flowId
        event.foregroundDurationSinceScreenPresented = foregroundDurationSinceScreenPresented
        event.productOffers = productOffers
        event.screenType = screenType

        return event

    }
}
