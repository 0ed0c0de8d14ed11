/*
 * Builds a deep_link_share_started record whose eight snake_case fields are all set to null. The
 * event holds nothing itself, so every instance is equal to every other. toString reports the same
 * fields under camelCase names.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.deep_link_share_started

@Deprecated("")
class DeepLinkShareStartedEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val e = deep_link_share_started()
        // Unlike the sibling events, this record's fields are written in snake_case, such as
        // account_id rather than accountId.
        e.account_id = null
        e.action_identifier = null
        e.deferred_deep_link = null
        e.in_flow_link_id = null
        e.preset_share_status = null
        e.reason = null
        e.share_session_id = null
        e.shared_object_id = null
        return e
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkShareStartedEvent) return false
        return true
    }

    // All instances share one hash, consistent with equals.
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        // The printed names are camelCase while the record's fields are snake_case, so a text
        // search for a field name must allow for both forms.
        return "DeepLinkShareStartedEvent(accountId=null, actionIdentifier=null, deferredDeepLink=null, inFlowLinkId=null, presetShareStatus=null, reason=null, shareSessionId=null, sharedObjectId=null)"
    }
}
