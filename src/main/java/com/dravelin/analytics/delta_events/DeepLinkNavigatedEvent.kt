/*
 * Produces a deep_link_navigated record with all ten of its fields set to null, from an event
 * class that stores nothing. Equality holds between any two instances, and toString repeats the
 * same null field list.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.deep_link_navigated

/**
 * The deprecation applies to the whole class, so every construction site gets a warning.
 */
@Deprecated("")
class DeepLinkNavigatedEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val e = deep_link_navigated()
        e.deepLinkType = null
        e.deepLinkUrl = null
        e.error = null
        e.homeSessionId = null
        e.inFlowLinkId = null
        e.originatingApp = null
        e.pushId = null
        e.pushMetadata = null
        e.pushName = null
        e.queryParameters = null
        return e
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkNavigatedEvent) return false
        return true
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "DeepLinkNavigatedEvent(deepLinkType=null, deepLinkUrl=null, error=null, homeSessionId=null, inFlowLinkId=null, originatingApp=null, pushId=null, pushMetadata=null, pushName=null, queryParameters=null)"
    }
}
