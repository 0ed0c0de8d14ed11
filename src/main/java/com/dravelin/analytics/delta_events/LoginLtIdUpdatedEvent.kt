/*
 * Turns an optional provider into a login_lt_id_updated record. Because the parameter has a
 * default, the event can be created with no arguments at all.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_lt_id_updated

class LoginLtIdUpdatedEvent (
    val provider: CharSequence? = null
    ) : DeltaEvent {
    /**
     * This is declared in the body rather than the constructor, so it is null on every instance.
     * Two events can therefore differ only by provider.
     */
    val newLogin: Boolean? = null

    override fun toLTBaseEvent(): LTBaseEvent {
        return login_lt_id_updated().apply {
            newLogin = this@LoginLtIdUpdatedEvent.newLogin
            provider = this@LoginLtIdUpdatedEvent.provider
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginLtIdUpdatedEvent) return false
        if (newLogin != other.newLogin) return false
        if (provider != other.provider) return false
        return true
    }

    override fun hashCode(): Int {
        // Both values are nullable, so LoginLtIdUpdatedEvent() hashes to 0 * 31 + 0 = 0.
        var result = newLogin?.hashCode() ?: 0
        result = result * 31 + (provider?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginLtIdUpdatedEvent(newLogin=$newLogin, provider=$provider)"
    }
}
