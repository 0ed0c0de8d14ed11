/*
 * Wraps the end of the intro flow as an analytics value with a required flow id and an optional
 * reason and dismissed view index. toLTBaseEvent copies those three onto the object from
 * intro_flow_ended(), and equals, hashCode and toString use the same three constructor values.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.intro_flow_ended

/** Triggered when the intro flow ends
 */
class IntroFlowEndedEvent(
    // Unique identifier of the intro flow
    val flowId: CharSequence,
    // Reason the intro screen was dismissed
    val reason: CharSequence?,
    // Last screen the user viewed
    val viewIndexDismissed: Long?,
): DeltaEvent {
    /**
     * Nullable values are copied as they are, so a missing reason or index reaches the target as
     * null.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return intro_flow_ended().also { ltBaseEvent ->
            ltBaseEvent.apply {
                this.flowId = this@IntroFlowEndedEvent.flowId
                this.reason = this@IntroFlowEndedEvent.reason
                this.viewIndexDismissed = this@IntroFlowEndedEvent.viewIndexDismissed
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IntroFlowEndedEvent

        if (flowId != other.flowId) return false
        if (reason != other.reason) return false
        if (viewIndexDismissed != other.viewIndexDismissed) return false

        return true
    }

    /**
     * Nulls add 0, so an event that has only a flow id whose hash is 1 goes 1, then 31, then 961.
     */
    override fun hashCode(): Int {
        var result = flowId.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (viewIndexDismissed?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("IntroFlowEndedEvent(" +
                "flowId=$flowId, reason=$reason, viewIndexDismissed=$viewIndexDismissed)")
    }

}
