/*
 * Holds an optional reason, null by default, and copies it into a new
 * cross_inter_app_promotion_presented record when converted.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.cross_inter_app_promotion_presented

data class CrossInterAppPromotionPresentedEvent(val reason: CharSequence? = null) :
    DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return cross_inter_app_promotion_presented().apply {
            this.reason = this@CrossInterAppPromotionPresentedEvent.reason
        }
    }
}
