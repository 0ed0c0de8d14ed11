/*
 * Maps the end of a subscription purchase onto a fresh subscription_purchase_ended record, copying
 * all seven fields. The caller must supply flowId, processId and productId; the rest default to
 * null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.subscription_purchase_ended
import java.util.UUID

@Deprecated("")
@Suppress("Unused")
data class SubscriptionPurchaseEndedEvent(
    val error: CharSequence? = null,
    val flowId: CharSequence,
    val originalTransactionId: CharSequence? = null,
    val processId: UUID,
    val productId: CharSequence,
    val promotionalOfferId: CharSequence? = null,
    val reason: CharSequence? = null
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = subscription_purchase_ended()

        event.error = error
        event.flowId = flowId
        event.originalTransactionId = originalTransactionId
        // The UUID is assigned directly, with no string conversion in this method.
        event.processId = processId
        event.productId = productId
        event.promotionalOfferId = promotionalOfferId
        event.reason = reason

        return event
    }
}
