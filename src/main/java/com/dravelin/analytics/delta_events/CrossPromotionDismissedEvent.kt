package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.cross_promotion_dismissed

/**
 * Stateless, so any two instances are equal. Each one sends null adType, crossAppName and reason.
 */
class CrossPromotionDismissedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return cross_promotion_dismissed().apply {
            this.adType = null
            this.crossAppName = null
            this.reason = null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CrossPromotionDismissedEvent
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Keep in step with toLTBaseEvent.
     */
    override fun toString(): String =
        "CrossPromotionDismissedEvent(adType=null, crossAppName=null, reason=null)"
}
