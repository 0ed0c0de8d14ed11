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
    /**
     * All five fields are nullable CharSequences that default to null, and each is assigned
     * unchanged. RedeemProcessEndedEvent has a processId field with the same name.
     */
    override fun toBaseEvent(): LTBaseEvent {
        return redeem_process_started().apply {
            this.consumableItems = this@RedeemProcessStartedEvent.consumableItems
            this.creditType = this@RedeemProcessStartedEvent.creditType
            this.processId = this@RedeemProcessStartedEvent.processId
            this.source = this@RedeemProcessStartedEvent.source
            this.sourceFlowId = this@RedeemProcessStartedEvent.sourceFlowId
        }
    }
}
