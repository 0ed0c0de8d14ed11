/*
 * Maps the end of a global subscription process onto a fresh subscription_global_process_ended
 * record. All three fields default to null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.subscription_global_process_ended

@Suppress("Unused")
data class SubscriptionGlobalProcessEndedEvent(
    val error: CharSequence? = null,
    val processId: CharSequence? = null,
    val reason: CharSequence? = null
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = subscription_global_process_ended()

        event.error = error
        // The record spells this field process_id.
        event.process_id = processId
        event.reason = reason

        return event
    }
}
