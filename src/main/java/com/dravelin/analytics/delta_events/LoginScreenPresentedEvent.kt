/*
 * Records a main login screen being presented, with the options it offered and the reason, as a
 * login_screen_presented record. Like the dismissal event, it is deprecated and fixes
 * loginScreenName in the class body.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_screen_presented

@Deprecated(message = "This event should not be emitted. In the new world - connect presentations are reported with different event.")
class LoginScreenPresentedEvent (
    val flowId: CharSequence,
    val presentedOptions: List<CharSequence>,
    val reason: CharSequence
) : DeltaEvent {
    /**
     * This value is constant across instances, so it never decides equality.
     */
    val loginScreenName: CharSequence = "main_login_screen"

    override fun toLTBaseEvent(): LTBaseEvent {
        return login_screen_presented().apply {
            flowId = this@LoginScreenPresentedEvent.flowId
            loginScreenName = this@LoginScreenPresentedEvent.loginScreenName
            presentedOptions = this@LoginScreenPresentedEvent.presentedOptions
            reason = this@LoginScreenPresentedEvent.reason
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginScreenPresentedEvent) return false
        if (flowId != other.flowId) return false
        if (loginScreenName != other.loginScreenName) return false
        // List equality checks element by element and depends on order, so [google, apple] and
        // [apple, google] are unequal. Each element is compared using its own CharSequence equals.
        if (presentedOptions != other.presentedOptions) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        var result = flowId.hashCode()
        result = result * 31 + loginScreenName.hashCode()
        // List.hashCode is built from the element hashes, so equal lists contribute equal values
        // here.
        result = result * 31 + presentedOptions.hashCode()
        result = result * 31 + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginScreenPresentedEvent(flowId=$flowId, loginScreenName=$loginScreenName, presentedOptions=$presentedOptions, reason=$reason)"
    }
}
