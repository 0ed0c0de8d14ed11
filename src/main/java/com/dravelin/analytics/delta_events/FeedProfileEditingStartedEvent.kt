/*
 * Marks the start of feed profile editing as a DeltaEvent carrying two flow ids and a reason, all
 * nullable text. toLTBaseEvent copies them onto a new feed_profile_editing_started object, and
 * equals, hashCode and toString use the same three fields.
 */
package com.dravelin.analytics.delta_events

class FeedProfileEditingStartedEvent() : DeltaEvent {
    val editorFlowId: CharSequence? = null
    val flowId: CharSequence? = null
    val reason: CharSequence? = null

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = com.dravelin.global.analytics.feed_profile_editing_started()
        event.editorFlowId = editorFlowId
        event.flowId = flowId
        event.reason = reason
        return event
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedProfileEditingStartedEvent) return false

        if (editorFlowId != other.editorFlowId) return false
        if (flowId != other.flowId) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        // Computes (editorFlowId × 31 + flowId) × 31 + reason, using 0 for any null hash; if only
        // reason is set, the result is its hash alone.
        var result = editorFlowId?.hashCode() ?: 0
        result *= 31
        result += flowId?.hashCode() ?: 0
        result *= 31
        result += reason?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return buildString {
            append("FeedProfileEditingStartedEvent(")
            append("editorFlowId=")
            append(editorFlowId)
            append(", flowId=")
            append(flowId)
            append(", reason=")
            append(reason)
            append(')')
        }
    }
}
