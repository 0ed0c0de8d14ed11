/*
 * Converts a stateless event into a deep_link_created record whose seven fields are all set to
 * null. Since the class has no fields, equals treats every instance as equal and toString is a
 * constant string.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.deep_link_created

/**
 * The empty message means uses of this class draw a deprecation warning without any replacement
 * hint.
 */
@Deprecated("")
class DeepLinkCreatedEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val e = deep_link_created()
        e.deeplink = null
        e.error = null
        e.inFlowLinkId = null
        e.navigationDeepLink = null
        e.navigationQueryParameters = null
        e.shareSessionId = null
        e.sharedObjectId = null
        return e
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkCreatedEvent) return false
        return true
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "DeepLinkCreatedEvent(deeplink=null, error=null, inFlowLinkId=null, navigationDeepLink=null, navigationQueryParameters=null, shareSessionId=null, sharedObjectId=null)"
    }
}
