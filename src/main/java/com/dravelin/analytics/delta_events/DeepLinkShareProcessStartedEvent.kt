/*
 * Converts a field-less event into a deep_link_share_process_started record with its five fields
 * set to null. Since no state exists, instances are interchangeable under equals, and toString
 * lists the same nulls every time.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.deep_link_share_process_started

class DeepLinkShareProcessStartedEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        // A new record is built per call, with no caching between calls.
        val e = deep_link_share_process_started()
        e.processId = null
        e.sharedObjectId = null
        e.sharedObjectName = null
        e.source = null
        e.sourceFlowId = null
        return e
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkShareProcessStartedEvent) return false
        return true
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "DeepLinkShareProcessStartedEvent(processId=null, sharedObjectId=null, sharedObjectName=null, source=null, sourceFlowId=null)"
    }
}
