package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.cross_inter_app_promotion_app_pressed

/**
 * Has no state, so any two instances are equal. The base event always gets null crossAppName and
 * reason.
 */
class CrossInterAppPromotionAppPressedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return cross_inter_app_promotion_app_pressed().apply {
            this.crossAppName = null
            this.reason = null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CrossInterAppPromotionAppPressedEvent
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Keep in step with toLTBaseEvent.
     */
    override fun toString(): String =
        "CrossInterAppPromotionAppPressedEvent(crossAppName=null, reason=null)"
}
