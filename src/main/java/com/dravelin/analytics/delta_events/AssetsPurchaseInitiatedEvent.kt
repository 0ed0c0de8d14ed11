/*
 * Builds an assets_purchase_initiated object with flowId cleared; the class holds no state, so all
 * instances compare equal.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.assets_purchase_initiated

class AssetsPurchaseInitiatedEvent : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent =
        assets_purchase_initiated().also { baseEvent ->
            baseEvent.flowId = null
        }

    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AssetsPurchaseInitiatedEvent) return false
    return true
}
override fun hashCode(): Int {
    // All instances are equal, so they share one hash.
    return javaClass.hashCode()
}
/**
 * The text mirrors the null flowId that toLTBaseEvent sets.
 */
override fun toString(): String {
    return "AssetsPurchaseInitiatedEvent(flowId=null)"
}
}
