/*
 * Reports the end of one login process within a flow as a login_process_ended record, carrying the
 * provider and an optional result. error is set to null in the body rather than passed in, so
 * every instance sends a null error. equals and hashCode still include error first, ahead of the
 * constructor values.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_process_ended

class LoginProcessEndedEvent (
    val flowId: CharSequence,
    val processId: CharSequence,
    val provider: CharSequence,
    val result: CharSequence?
) : DeltaEvent {
    val error: CharSequence? = null

    override fun toLTBaseEvent(): LTBaseEvent {
        return login_process_ended().apply {
            error = this@LoginProcessEndedEvent.error
            flowId = this@LoginProcessEndedEvent.flowId
            processId = this@LoginProcessEndedEvent.processId
            provider = this@LoginProcessEndedEvent.provider
            result = this@LoginProcessEndedEvent.result
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginProcessEndedEvent) return false
        if (error != other.error) return false
        if (flowId != other.flowId) return false
        if (processId != other.processId) return false
        if (provider != other.provider) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        // A local variable named result would shadow the result property read below, so the
        // accumulator uses a different name.
        var hash = error?.hashCode() ?: 0
        hash = hash * 31 + flowId.hashCode()
        hash = hash * 31 + processId.hashCode()
        hash = hash * 31 + provider.hashCode()
        hash = hash * 31 + (result?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return "LoginProcessEndedEvent(error=$error, flowId=$flowId, processId=$processId, provider=$provider, result=$result)"
    }
}
