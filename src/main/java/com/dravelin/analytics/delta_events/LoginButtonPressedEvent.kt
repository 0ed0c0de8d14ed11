/*
 * Turns a button press on a login screen into a login_button_pressed record, supplying the screen
 * name itself instead of taking it from the caller. The class is marked deprecated, so every use
 * site gets a compiler warning, but toLTBaseEvent still builds the record as usual.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_button_pressed

@Deprecated(message = "This event should not be emitted. Instead use `auth_button_pressed`.")
class LoginButtonPressedEvent (
    val buttonName: CharSequence,
    val flowId: CharSequence
) : DeltaEvent {
    /**
     * This value is the same on every instance, so equality and hashing effectively depend only on
     * buttonName and flowId.
     */
    val loginScreenName: CharSequence = "text_to_image_screen"

    override fun toLTBaseEvent(): LTBaseEvent {
        return login_button_pressed().apply {
            buttonName = this@LoginButtonPressedEvent.buttonName
            flowId = this@LoginButtonPressedEvent.flowId
            loginScreenName = this@LoginButtonPressedEvent.loginScreenName
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginButtonPressedEvent) return false
        if (buttonName != other.buttonName) return false
        if (flowId != other.flowId) return false
        if (loginScreenName != other.loginScreenName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = buttonName.hashCode()
        result = result * 31 + flowId.hashCode()
        result = result * 31 + loginScreenName.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginButtonPressedEvent(buttonName=$buttonName, flowId=$flowId, loginScreenName=$loginScreenName)"
    }
}
