/*
 * Creates a deep_link_share_process_ended record and sets its seven fields to null, including
 * processId and result. The event holds no fields of its own, so equality reduces to a type check
 * and toString returns fixed text.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.deep_link_share_process_ended

class DeepLinkShareProcessEndedEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        // Each call builds a fresh record, so changing one returned record leaves the records from
        // later calls untouched.
        val e = deep_link_share_process_ended()
        e.deepLinkCreationId = null
        e.externalDeepLink = null
        e.internalDeepLink = null
        e.processId = null
        e.queryParameters = null
        e.result = null
        e.shareTarget = null
        return e
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkShareProcessEndedEvent) return false
        return true
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "DeepLinkShareProcessEndedEvent(deepLinkCreationId=null, externalDeepLink=null, internalDeepLink=null, processId=null, queryParameters=null, result=null, shareTarget=null)"
    }
}
