/*
 * Maps a stateless event onto a deep_link_share_ended record with all seven fields set to null.
 * With nothing to compare, every instance equals every other, and toString gives a constant
 * description of those nulls.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.deep_link_share_ended

/**
 * The empty deprecation message gives callers a warning but no suggested replacement.
 */
@Deprecated("")
class DeepLinkShareEndedEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val e = deep_link_share_ended()
        e.actionIdentifier = null
        e.deferredDeepLink = null
        e.inFlowLinkId = null
        e.reason = null
        e.shareSessionId = null
        e.shareTarget = null
        e.sharedObjectId = null
        return e
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkShareEndedEvent) return false
        return true
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "DeepLinkShareEndedEvent(actionIdentifier=null, deferredDeepLink=null, inFlowLinkId=null, reason=null, shareSessionId=null, shareTarget=null, sharedObjectId=null)"
    }
}
