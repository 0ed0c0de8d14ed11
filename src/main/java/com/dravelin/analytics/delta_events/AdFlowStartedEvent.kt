/*
 * Records the start of an ad flow, copying its type, flow id, targeting flag, load status and
 * sources onto the matching record.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.ad_flow_started

data class AdFlowStartedEvent(
    val adType: CharSequence? = null,
    val flowId: CharSequence? = null,
    val isTargeted: Boolean? = null,
    val loadStatus: CharSequence? = null,
    val source: CharSequence? = null,
    val sourceFeature: CharSequence? = null,
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        return ad_flow_started().apply {
            this.adType = this@AdFlowStartedEvent.adType
            this.flowId = this@AdFlowStartedEvent.flowId
            // The targeting flag is a nullable Boolean, so null passes through as its own state,
            // distinct from false.
            this.isTargeted = this@AdFlowStartedEvent.isTargeted
            this.loadStatus = this@AdFlowStartedEvent.loadStatus
            this.source = this@AdFlowStartedEvent.source
            this.sourceFeature = this@AdFlowStartedEvent.sourceFeature
        }
    }
}
