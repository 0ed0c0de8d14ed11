/*
 * Records the start of a login flow, with an optional source, and converts it into a
 * login_flow_started record. Equality and hashing cover both values.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_flow_started

class LoginFlowStartedEvent (
    val flowId: CharSequence,
    val source: CharSequence?
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return login_flow_started().apply {
            flowId = this@LoginFlowStartedEvent.flowId
            source = this@LoginFlowStartedEvent.source
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginFlowStartedEvent) return false
        if (flowId != other.flowId) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        var result = flowId.hashCode()
        // A null source adds 0, so the result is flowId.hashCode() * 31. With flowId "a" (hash 97)
        // and no source, that gives 3007.
        result = result * 31 + (source?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginFlowStartedEvent(flowId=$flowId, source=$source)"
    }
}
