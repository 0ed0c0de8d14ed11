/*
 * Maps the end of a subscription purchase restore onto a fresh subscription_restore_purchase_ended
 * record on each toLTBaseEvent call. Unlike the purchase-ended event, every field here, processId
 * included, is optional text that defaults to null and is copied as given.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.subscription_restore_purchase_ended

@Deprecated("")
@Suppress("Unused")
data class SubscriptionRestorePurchaseEndedEvent(
    val error: CharSequence? = null,
    val flowId: CharSequence? = null,
    val originalTransactionId: CharSequence? = null,
    val processId: CharSequence? = null,
    val productId: CharSequence? = null,
    val reason: CharSequence? = null
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = subscription_restore_purchase_ended()

        event.error = error
        event.flowId = flowId
        event.originalTransactionId = originalTransactionId
        event.processId = processId
        event.productId = productId
        event.reason = reason

        return event
    }
}
