/*
 * Builds a cross_promotion_screen_state record whose two fields are set to null, from an event
 * that holds no state. Any two instances are therefore equal, and toString returns fixed text.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.cross_promotion_screen_state

class CrossPromotionScreenStateEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        // A new record is built on every call, so callers never share one returned object.
        val e = cross_promotion_screen_state()
        e.screenCrossPromotionSource = null
        e.userAction = null
        return e
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossPromotionScreenStateEvent) return false
        return true
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "CrossPromotionScreenStateEvent(screenCrossPromotionSource=null, userAction=null)"
    }
}
