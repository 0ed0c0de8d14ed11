/*
 * Wraps a single nullable exportId as a DeltaEvent that converts to a new feed_post_upload_started
 * object, with equals, hashCode and toString all keyed on that one field.
 */
package com.dravelin.analytics.delta_events

class FeedPostUploadStartedEvent() : DeltaEvent {
    val exportId: CharSequence? = null

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = com.dravelin.global.analytics.feed_post_upload_started()
        event.exportId = exportId
        return event
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedPostUploadStartedEvent) return false

        if (exportId != other.exportId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null exportId hashes to 0; otherwise the result is exportId's own hash.
        var result = exportId?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return buildString {
            append("FeedPostUploadStartedEvent(")
            append("exportId=")
            append(exportId)
            append(')')
        }
    }
}
