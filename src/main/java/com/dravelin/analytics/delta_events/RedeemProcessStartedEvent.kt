/*
 * Reports the start of a credit redemption and converts it into a redeem_process_started event.
 * Every field is optional text and is copied across as given, null included.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.redeem_process_started

/**
 * Maps to event: redeem_process_started
 */
data class RedeemProcessStartedEvent(
    val consumableItems: CharSequence? = null,
    val creditType: CharSequence? = null,
    val processId: CharSequence? = null,
    val source: CharSequence? = null,
    val sourceFlowId: CharSequence? = null
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        return redeem_process_started().apply {
            // The target event uses snake_case property names here, unlike
            // RedeemProcessEndedEvent, so a renamed field must be matched against these names, not
            // the Kotlin ones.
            this.consumable_items = this@RedeemProcessStartedEvent.consumableItems
            this.credit_type = this@RedeemProcessStartedEvent.creditType
            this.process_id = this@RedeemProcessStartedEvent.processId
            this.source = this@RedeemProcessStartedEvent.source
            this.source_flow_id = this@RedeemProcessStartedEvent.sourceFlowId
        }
    }
}
