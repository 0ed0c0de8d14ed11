package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.cross_inter_app_store_opened

/**
 * Stateless, so all instances are equal. Each one always sends null crossAppName and productId.
 */
class CrossInterAppStoreOpenedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return cross_inter_app_store_opened().apply {
            this.cross_app_name = null
            this.product_id = null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CrossInterAppStoreOpenedEvent
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Text must match the values set in toLTBaseEvent.
     */
    override fun toString(): String =
        "CrossInterAppStoreOpenedEvent(crossAppName=null, productId=null)"
}
