/*
 * Maps a store view presentation onto a fresh store_view_presented record each time toLTBaseEvent
 * runs, copying all eight constructor fields. Because this is a data class, two instances with
 * equal fields compare equal.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.store_view_presented

data class StoreViewPresentedEvent(
    val countryLocaleAvailable: Boolean? = null,
    val flowId: CharSequence,
    val presentationId: CharSequence,
    val reason: CharSequence?,
    val receiptValidationStatusAvailable: Boolean? = null,
    val requestedProducts: CharSequence?,
    val viewName: CharSequence,
    val viewType: CharSequence = "default_subscription"
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = store_view_presented()

        flowId.let { event.flowId = it }
        presentationId.let { event.presentationId = it }
        event.requestedProducts = requestedProducts
        event.reason = reason
        viewName.let { event.viewName = it }
        viewType.let { event.viewType = it }
        // Both availability flags default to null, so the record gets null when a caller leaves
        // them out.
        countryLocaleAvailable.let { event.countryLocaleAvailable = it }
        event.receiptValidationStatusAvailable = receiptValidationStatusAvailable

        return event
    }
}
