/*
 * Marks the end of a hub flow; its one required flowId goes onto a new hub_flow_ended object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.hub_flow_ended

public data class HubFlowEndedEvent(public val flowId: CharSequence) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent = hub_flow_ended().apply {
    flowId = this@HubFlowEndedEvent.flowId
  }


}
