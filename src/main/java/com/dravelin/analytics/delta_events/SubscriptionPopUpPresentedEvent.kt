/*
 * Maps a presented subscription pop-up onto a fresh subscription_pop_up_presented record on each
 * toLTBaseEvent call. Its three fields default to null and are copied as given.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.subscription_pop_up_presented

@Deprecated("")
@Suppress("Unused")
data class SubscriptionPopUpPresentedEvent(
    val flowId: CharSequence? = null,
    val popupFlowId: CharSequence? = null,
    val reason: CharSequence? = null
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = subscription_pop_up_presented()

        event.flowId = flowId
        event.popupFlowId = popupFlowId
        event.reason = reason

        return event
    }
}
