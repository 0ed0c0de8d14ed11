/*
 * Holds the dismissal of a content screen and copies its values into a new
 * content_screen_dismissed record. screenName is not a constructor value but the same constant for
 * every instance. equals, hashCode and toString are written by hand over the four constructor
 * values plus screenName, in the same field order.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.content_screen_dismissed

class ContentScreenDismissedEvent(
    val flowId: CharSequence,
    val foregroundDuration: Double,
    val reason: CharSequence,
    val sectionIdentifier: CharSequence?
) : DeltaEvent {
    /**
     * Takes part in equals and hashCode, but since it never varies it never makes two events
     * differ.
     */
    val screenName: CharSequence = "ai_transform_props_drawer"

    override fun toLTBaseEvent(): LTBaseEvent {
        return content_screen_dismissed().apply {
            this.foregroundDuration = this@ContentScreenDismissedEvent.foregroundDuration
            this.screenName = this@ContentScreenDismissedEvent.screenName
            this.reason = this@ContentScreenDismissedEvent.reason
            // A null sectionIdentifier is passed through as null.
            this.sectionIdentifier = this@ContentScreenDismissedEvent.sectionIdentifier
            this.flowId = this@ContentScreenDismissedEvent.flowId
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentScreenDismissedEvent) return false
        if (flowId != other.flowId) return false
        // Compared like boxed doubles, so NaN equals NaN and 0.0 differs from -0.0.
        if (foregroundDuration.compareTo(other.foregroundDuration) != 0) return false
        if (reason != other.reason) return false
        if (screenName != other.screenName) return false
        if (sectionIdentifier != other.sectionIdentifier) return false
        return true
    }

    override fun hashCode(): Int {
        var result = flowId.hashCode()
        // Uses the same bit-level view of the double as compareTo in equals, so equal events hash
        // alike even for NaN.
        result = result * 31 + foregroundDuration.hashCode()
        result = result * 31 + reason.hashCode()
        result = result * 31 + screenName.hashCode()
        // A null sectionIdentifier adds 0, matching equals, where two nulls compare equal.
        result = result * 31 + (sectionIdentifier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ContentScreenDismissedEvent(flowId=$flowId, foregroundDuration=$foregroundDuration, reason=$reason, screenName=$screenName, sectionIdentifier=$sectionIdentifier)"
}
