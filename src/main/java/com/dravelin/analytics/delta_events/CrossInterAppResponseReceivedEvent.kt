package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.cross_inter_app_response_received

/**
 * No state: every instance is equal and yields requestSuccess false with null crossAppName, reason
 * and requestId.
 */
class CrossInterAppResponseReceivedEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        return cross_inter_app_response_received().apply {
            this.crossAppName = null
            this.reason = null
            this.requestId = null
            this.requestSuccess = false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CrossInterAppResponseReceivedEvent
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Fixed text that mirrors the values set in toLTBaseEvent.
     */
    override fun toString(): String =
        "CrossInterAppResponseReceivedEvent(crossAppName=null, reason=null, requestId=null, requestSuccess=false)"
}
