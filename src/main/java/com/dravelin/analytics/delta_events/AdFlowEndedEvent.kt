/*
 * Marks the end of an ad flow by copying its optional error text and flow id onto the ad flow
 * ended record.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.ad_flow_ended

data class AdFlowEndedEvent(
    val error: CharSequence? = null,
    val flowId: CharSequence? = null,
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        return ad_flow_ended().apply {
            this.error = this@AdFlowEndedEvent.error
            this.flowId = this@AdFlowEndedEvent.flowId
        }
    }
}
