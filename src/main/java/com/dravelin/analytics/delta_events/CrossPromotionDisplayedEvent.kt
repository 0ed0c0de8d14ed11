package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.cross_promotion_displayed

/**
 * Stateless: equals checks only the type, and adType and crossAppName are always null.
 */
class CrossPromotionDisplayedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return cross_promotion_displayed().apply {
            this.adType = null
            this.crossAppName = null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CrossPromotionDisplayedEvent
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Fixed text; keep in step with toLTBaseEvent.
     */
    override fun toString(): String = "CrossPromotionDisplayedEvent(adType=null, crossAppName=null)"
}
