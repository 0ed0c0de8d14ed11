/*
 * Wraps one flow id as a DeltaEvent and copies it into a new import_flow_ended record. Equality,
 * hash and text form depend on that id alone.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.import_flow_ended

class ImportFlowEndedEvent(
    val flowId: CharSequence
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val ltBaseEvent: import_flow_ended = import_flow_ended()
        ltBaseEvent.flowId = flowId
        return ltBaseEvent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImportFlowEndedEvent) return false
        if (flowId != other.flowId) return false
        return true
    }

    /**
     * Reuses the id's own hash, so equal ids give equal hashes.
     */
    override fun hashCode(): Int {
        return flowId.hashCode()
    }

    override fun toString(): String {
        return "ImportFlowEndedEvent(flowId=$flowId)"
    }

}
