/*
 * Carries a flow-start record and turns it, on each toLTBaseEvent call, into a new
 * general_flow_started object with all four values copied; only flowId must be given.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.general_flow_started

public data class GeneralFlowStartedEvent(public val flowId: CharSequence, public val
    flowName: CharSequence? = null, public val source: CharSequence? = null,
    public val sourceFlowId: CharSequence? = null) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent = general_flow_started().apply {
    flowId = this@GeneralFlowStartedEvent.flowId
    flowName = this@GeneralFlowStartedEvent.flowName
    source = this@GeneralFlowStartedEvent.source
    sourceFlowId = this@GeneralFlowStartedEvent.sourceFlowId
  }


}
