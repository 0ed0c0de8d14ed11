/*
 * Maps a dismissed subscription pop-up onto a fresh subscription_pop_up_dismissed record. All four
 * fields default to null and are copied as given.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.subscription_pop_up_dismissed

@Deprecated("")
@Suppress("Unused")
data class SubscriptionPopUpDismissedEvent(
    val flowId: CharSequence? = null,
    val popupFlowId: CharSequence? = null,
    val presentedReason: CharSequence? = null,
    val reason: CharSequence? = null
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = subscription_pop_up_dismissed()

        // The record uses snake_case names for these fields.
        event.flow_id = flowId
        event.popup_flow_id = popupFlowId
        event.presented_reason = presentedReason
        event.reason = reason

        return event
    }
}
