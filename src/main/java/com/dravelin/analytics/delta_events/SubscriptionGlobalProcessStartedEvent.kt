/*
 * Maps the start of a global subscription process onto a fresh subscription_global_process_started
 * record on each toLTBaseEvent call. All three fields default to null and are copied unchanged.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.subscription_global_process_started

@Suppress("Unused")
data class SubscriptionGlobalProcessStartedEvent(
    val processId: CharSequence? = null,
    val productIds: CharSequence? = null,
    val reason: CharSequence? = null
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = subscription_global_process_started()

        event.processId = processId
        event.productIds = productIds
        event.reason = reason

        return event
    }
}
