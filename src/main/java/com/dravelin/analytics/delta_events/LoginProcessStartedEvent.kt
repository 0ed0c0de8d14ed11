/*
 * Marks the start of one login process, tying a process id to a flow, a presentation and the login
 * method, and emits it as a login_process_started record. All four values are required
 * CharSequences. equals, hashCode and toString include each of them in the same order as
 * toLTBaseEvent.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_process_started

class LoginProcessStartedEvent (
    val flowId: CharSequence,
    val loginMethod: CharSequence,
    val presentationId: CharSequence,
    val processId: CharSequence
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return login_process_started().apply {
            flowId = this@LoginProcessStartedEvent.flowId
            loginMethod = this@LoginProcessStartedEvent.loginMethod
            presentationId = this@LoginProcessStartedEvent.presentationId
            processId = this@LoginProcessStartedEvent.processId
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginProcessStartedEvent) return false
        if (flowId != other.flowId) return false
        if (loginMethod != other.loginMethod) return false
        if (presentationId != other.presentationId) return false
        if (processId != other.processId) return false
        return true
    }

    /**
     * This uses the usual multiply-by-31 chain. Int overflow wraps silently, so a negative hash is
     * normal.
     */
    override fun hashCode(): Int {
        var result = flowId.hashCode()
        result = result * 31 + loginMethod.hashCode()
        result = result * 31 + presentationId.hashCode()
        result = result * 31 + processId.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginProcessStartedEvent(flowId=$flowId, loginMethod=$loginMethod, presentationId=$presentationId, processId=$processId)"
    }
}
