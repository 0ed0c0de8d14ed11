/*
 * Wraps one required flow identifier and copies it onto a new export_flow_ended record. Equality,
 * hashing and toString all depend on flowId alone.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.export_flow_ended

class ExportFlowEndedEvent(
    val flowId: CharSequence,
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val e = export_flow_ended()
        e.flowId = flowId
        return e
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportFlowEndedEvent) return false
        // Compares with the CharSequence's own equals, so two flow IDs match only if that
        // implementation says the texts are equal.
        if (flowId != other.flowId) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashing the single compared value keeps hashCode consistent with equals.
        return flowId.hashCode()
    }

    override fun toString(): String {
        return "ExportFlowEndedEvent(flowId=$flowId)"
    }
}
