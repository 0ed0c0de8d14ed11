/*
 * Turns a delta event with no fields into a new cross_promotion_open_asset_in_product record whose
 * four fields are all set to null. With no state, any two instances compare equal, and toString
 * returns a fixed text that lists those nulls.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.cross_promotion_open_asset_in_product

class CrossPromotionOpenAssetInProductEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val e = cross_promotion_open_asset_in_product()
        // Every field is assigned explicitly, so the record carries null here whatever it starts
        // with.
        e.assetId = null
        e.crossPromotionSource = null
        e.pressId = null
        e.screenCrossPromotionSource = null
        return e
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossPromotionOpenAssetInProductEvent) return false
        return true
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "CrossPromotionOpenAssetInProductEvent(assetId=null, crossPromotionSource=null, pressId=null, screenCrossPromotionSource=null)"
    }
}
