/*
 * Carries four facts about leaving the intro screens, all supplied by the caller and all non-null.
 * toLTBaseEvent turns them into the object from intro_dismissed(). equals, hashCode and toString
 * each cover exactly these four constructor values, so the class holds no fixed state. Two events
 * are equal exactly when their flow id, foreground duration, page index and reason all match.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.intro_dismissed

/** Triggered when the user dismisses the intro screens
 */
@Deprecated("")
class IntroDismissedEvent(
    // Unique identifier of the intro flow
    val flowId: CharSequence,
    // Duration of the intro flow spent in the foreground
    val foregroundDuration: Long,
    // Last screen the user viewed
    val pageIndexDismissed: Long,
    // Reason the intro screen was dismissed
    val reason: CharSequence,
) : DeltaEvent {
    /**
     * Assigns through this on the apply receiver and reads through the labeled outer this, so each
     * target field gets this event's value of the same name.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return intro_dismissed().also { ltBaseEvent ->
            ltBaseEvent.apply {
                this.flowId = this@IntroDismissedEvent.flowId
                this.foregroundDuration = this@IntroDismissedEvent.foregroundDuration
                this.pageIndexDismissed = this@IntroDismissedEvent.pageIndexDismissed
                this.reason = this@IntroDismissedEvent.reason
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IntroDismissedEvent
        if (flowId != other.flowId) return false
        if (foregroundDuration != other.foregroundDuration) return false
        if (pageIndexDismissed != other.pageIndexDismissed) return false
        // Returns the last comparison directly rather than as a separate check, which gives the
        // same result.
        return reason == other.reason
    }

    /**
     * Each Long field adds its own hash; for example, a foregroundDuration of 5 adds 5. No field
     * can be null, so no 0 fallback is needed.
     */
    override fun hashCode(): Int {
        var result = flowId.hashCode()
        result = 31 * result + foregroundDuration.hashCode()
        result = 31 * result + pageIndexDismissed.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return ("IntroDismissedEvent(" +
                "flowId=$flowId, " +
                "foregroundDuration=$foregroundDuration, pageIndexDismissed=$pageIndexDismissed, " +
                "reason=$reason)")
    }

}
