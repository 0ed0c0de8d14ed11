/*
 * Holds the data of a subscription screen presentation and maps it field by field onto a new
 * subscription_screen_presented object when converted to an LTBaseEvent.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.subscription_screen_presented

/**
 * Expected behavior: Sent when a subscription screen is presented.
 */
@Deprecated("")
data class SubscriptionScreenPresentedEvent(
    val countryLocaleAvailable: Boolean?,

    val flowId: CharSequence,

    val presentedProductIds: List<CharSequence>,

    val reason: CharSequence,

    val receiptValidationStatusAvailable: Boolean?,

    val screenType: CharSequence

) : DeltaEvent {

    /**
     * Returns a new object on each call; the two nullable Boolean flags are passed on unchanged,
     * including null.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = subscription_screen_presented()
        event.countryLocaleAvailable = countryLocaleAvailable
        event.flowId = flowId
        event.presentedProductIds = presentedProductIds
        event.reason = reason
        event.receiptValidationStatusAvailable = receiptValidationStatusAvailable
        event.screenType = screenType

        return event

    }
}
