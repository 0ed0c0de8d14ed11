/*
 * Maps a subscription purchase-restore start onto a fresh subscription_restore_purchase_started
 * record. Both fields default to null and are copied as given.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.subscription_restore_purchase_started

@Deprecated("")
@Suppress("Unused")
data class SubscriptionRestorePurchaseStartedEvent(
    val flowId: CharSequence? = null,
    val processId: CharSequence? = null
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = subscription_restore_purchase_started()

        event.flowId = flowId
        event.processId = processId

        return event
    }
}
