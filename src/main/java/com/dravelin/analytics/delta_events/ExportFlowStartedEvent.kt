/*
 * Carries three identifiers of an export flow as a DeltaEvent and copies them onto the object from
 * export_flow_started() in toLTBaseEvent; equals, hashCode and toString all cover the same three
 * fields.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.export_flow_started

class ExportFlowStartedEvent(
  val flowId: CharSequence,
  val source: CharSequence,
  val sourceFlowId: CharSequence?
) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent = export_flow_started().apply {
    this.flowId = this@ExportFlowStartedEvent.flowId
    this.source = this@ExportFlowStartedEvent.source
    this.sourceFlowId = this@ExportFlowStartedEvent.sourceFlowId
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExportFlowStartedEvent) return false
    if (flowId != other.flowId) return false
    if (source != other.source) return false
    if (sourceFlowId != other.sourceFlowId) return false
    return true
  }

  /**
   * Folds the fields in declaration order with multiplier 31, null as 0; e.g. flowId "a" (97),
   * source "b" (98) and a null sourceFlowId give (97*31+98)*31 = 96255.
   */
  override fun hashCode(): Int {
    var hash = flowId.hashCode()
    hash = hash * 31 + source.hashCode()
    hash = hash * 31 + (sourceFlowId?.hashCode() ?: 0)
    return hash
  }

  override fun toString(): String =
    "ExportFlowStartedEvent(flowId=$flowId, source=$source, sourceFlowId=$sourceFlowId)"
}
