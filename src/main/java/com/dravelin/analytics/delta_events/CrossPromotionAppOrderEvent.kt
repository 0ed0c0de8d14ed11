package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.cross_promotion_app_order

/**
 * Stateless: appsOrder is always sent as null, and equality depends only on the type.
 */
class CrossPromotionAppOrderEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return cross_promotion_app_order().apply {
            this.apps_order = null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CrossPromotionAppOrderEvent
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Keep in step with toLTBaseEvent.
     */
    override fun toString(): String = "CrossPromotionAppOrderEvent(appsOrder=null)"
}
