package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.deep_link_share_started

/**
 * Deprecated with an empty message, so callers see a warning with no replacement hint.
 */
@Deprecated("")
class DeepLinkShareStartedEvent : DeltaEvent {
    /**
     * Builds a new schema object per call with all eight fields explicitly null.
     */
    override fun getSchema(): LTBaseEvent {
        val e = deep_link_share_started()
        e.accountId = null
        e.actionIdentifier = null
        e.deferredDeepLink = null
        e.inFlowLinkId = null
        e.presetShareStatus = null
        e.reason = null
        e.shareSessionId = null
        e.sharedObjectId = null
        return e
    }

    /**
     * Every instance equals every other, as none holds state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkShareStartedEvent) return false
        return true
    }

    // Hashing this event is not supported; it always throws.
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "DeepLinkShareStartedEvent(accountId=null, actionIdentifier=null, deferredDeepLink=null, inFlowLinkId=null, presetShareStatus=null, reason=null, shareSessionId=null, sharedObjectId=null)"
    }
}
