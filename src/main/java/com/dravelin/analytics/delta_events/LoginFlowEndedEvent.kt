/*
 * Wraps a flow id into a login_flow_ended record. The id is the only state, so equality and
 * hashCode reduce to the id's.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_flow_ended

class LoginFlowEndedEvent (
    val flowId: CharSequence
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return login_flow_ended().apply {
            // The builder's property is named flow_id, not flowId, and the constructor value is
            // copied onto it.
            flow_id = this@LoginFlowEndedEvent.flowId
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginFlowEndedEvent) return false
        if (flowId != other.flowId) return false
        return true
    }

    override fun hashCode(): Int {
        return flowId.hashCode()
    }

    override fun toString(): String {
        return "LoginFlowEndedEvent(flowId=$flowId)"
    }
}
