/*
 * Records the start of an import flow as a DeltaEvent that holds a required flow id plus an
 * optional source and source flow id. toLTBaseEvent copies all three into a new
 * import_flow_started record, and equals, hashCode and toString use the same three values.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.import_flow_started

class ImportFlowStartedEvent(
    val flowId: CharSequence,
    val source: CharSequence?,
    val sourceFlowId: CharSequence?
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val ltBaseEvent: import_flow_started = import_flow_started()
        ltBaseEvent.flowId = flowId
        ltBaseEvent.source = source
        ltBaseEvent.sourceFlowId = sourceFlowId
        return ltBaseEvent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImportFlowStartedEvent) return false
        if (flowId != other.flowId) return false
        if (source != other.source) return false
        if (sourceFlowId != other.sourceFlowId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null source or sourceFlowId adds 0. With a flowId hash of 7 and both others null, the
        // result is (7*31+0)*31+0 = 6727.
        var result = flowId.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (sourceFlowId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImportFlowStartedEvent(flowId=$flowId, source=$source, sourceFlowId=$sourceFlowId)"
    }

}
