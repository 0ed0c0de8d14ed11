/*
 * Builds an assets_purchase_order_summary object with assets and flowId set to null and
 * currentBalance set to 0; having no fields, every instance equals every other.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.assets_purchase_order_summary

class AssetsPurchaseOrderSummaryEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent =
        assets_purchase_order_summary().also { baseEvent ->
            baseEvent.assets = null
            // The balance gets 0 rather than null, and toString repeats that value.
            baseEvent.currentBalance = 0
            baseEvent.flowId = null
        }

    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AssetsPurchaseOrderSummaryEvent) return false
    return true
}
override fun hashCode(): Int {
    // All instances are equal, so they share one hash.
    return javaClass.hashCode()
}
override fun toString(): String {
    return "AssetsPurchaseOrderSummaryEvent(assets=null, currentBalance=0, flowId=null)"
}
}
