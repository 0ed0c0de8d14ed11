/*
 * Maps the start of a subscription purchase onto a fresh subscription_purchase_started record,
 * copying all five fields. flowId, processId and productId are required; the offer and the screen
 * type are optional.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.subscription_purchase_started
import java.util.UUID

@Deprecated("")
@Suppress("Unused")
data class SubscriptionPurchaseStartedEvent(
    val flowId: CharSequence,
    val processId: UUID,
    val productId: CharSequence,
    val promotionalOfferId: CharSequence? = null,
    val screenType: CharSequence? = null
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = subscription_purchase_started()

        flowId.let { event.flowId = it }
        // Assigned as a UUID, with no conversion here.
        event.processId = processId
        event.productId = productId
        event.promotionalOfferId = promotionalOfferId
        event.screenType = screenType

        return event
    }

}
