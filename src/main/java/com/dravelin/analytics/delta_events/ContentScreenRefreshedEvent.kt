package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.content_screen_refreshed

/**
 * Stateless: all instances are equal. Each one builds a content_screen_refreshed with all four
 * fields null.
 */
class ContentScreenRefreshedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return content_screen_refreshed().apply {
            this.flowId = null
            this.receivedContent = null
            this.screenName = null
            this.sourceItemId = null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContentScreenRefreshedEvent
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Fixed text that must stay in step with the values set in toLTBaseEvent.
     */
    override fun toString(): String =
        "ContentScreenRefreshedEvent(flowId=null, receivedContent=null, screenName=null, sourceItemId=null)"
}
