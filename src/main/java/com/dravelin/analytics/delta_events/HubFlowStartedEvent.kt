/*
 * Marks the start of a hub flow; both fields are optional and are copied onto a new
 * hub_flow_started object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.hub_flow_started

public data class HubFlowStartedEvent(public val flowId: CharSequence? = null,
    public val source: CharSequence? = null) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent = hub_flow_started().apply {
    flow_id = this@HubFlowStartedEvent.flowId
    source = this@HubFlowStartedEvent.source
  }


}
