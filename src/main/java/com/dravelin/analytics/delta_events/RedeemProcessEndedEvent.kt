/*
 * Reports how a credit redemption finished and converts it into a redeem_process_ended event. It
 * carries a processId field, as RedeemProcessStartedEvent does, and remainingCredits defaults to 0
 * when not given, which the event cannot tell apart from a real 0.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.redeem_process_ended

/**
 * Maps to event: redeem_process_ended
 */
data class RedeemProcessEndedEvent(
    val creditType: CharSequence? = null,
    val error: CharSequence? = null,
    val processId: CharSequence? = null,
    val remainingCredits: Int = 0,
    val result: CharSequence? = null
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        return redeem_process_ended().apply {
            this.creditType = this@RedeemProcessEndedEvent.creditType
            this.error = this@RedeemProcessEndedEvent.error
            this.processId = this@RedeemProcessEndedEvent.processId
            this.remainingCredits = this@RedeemProcessEndedEvent.remainingCredits
            this.result = this@RedeemProcessEndedEvent.result
        }
    }
}
