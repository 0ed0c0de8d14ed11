/*
 * Records a main login screen being dismissed as a login_screen_dismissed record, along with the
 * reason and how long the screen was in the foreground after being presented. The screen name is
 * fixed in the class rather than passed in. The class is marked deprecated, so uses produce
 * compiler warnings, but the conversion still works.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_screen_dismissed

@Deprecated(message = "This event should not be emitted. In the new world - connect presentations are reported with different event.")
class LoginScreenDismissedEvent (
    val flowId: CharSequence,
    val foregroundDurationSincePresented: Long,
    val reason: CharSequence
) : DeltaEvent {
    /**
     * This value is the same on every instance, so it never separates two events. Equality depends
     * on flowId, the duration and the reason.
     */
    val loginScreenName: CharSequence = "main_login_screen"

    override fun toLTBaseEvent(): LTBaseEvent {
        return login_screen_dismissed().apply {
            flowId = this@LoginScreenDismissedEvent.flowId
            foregroundDurationSincePresented = this@LoginScreenDismissedEvent.foregroundDurationSincePresented
            loginScreenName = this@LoginScreenDismissedEvent.loginScreenName
            reason = this@LoginScreenDismissedEvent.reason
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginScreenDismissedEvent) return false
        if (flowId != other.flowId) return false
        // The duration is a non-null Long compared by value, so two events with 1500 match.
        if (foregroundDurationSincePresented != other.foregroundDurationSincePresented) return false
        if (loginScreenName != other.loginScreenName) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        var result = flowId.hashCode()
        result = result * 31 + foregroundDurationSincePresented.hashCode()
        result = result * 31 + loginScreenName.hashCode()
        result = result * 31 + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginScreenDismissedEvent(flowId=$flowId, foregroundDurationSincePresented=$foregroundDurationSincePresented, loginScreenName=$loginScreenName, reason=$reason)"
    }
}
