package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.store_flow_started

/**
 * An event sent when a store flow begins (ie. when a store screen is presented).
 *
 * @param flowId An analytics GUID for identifying the store flow.
 * @param productType The product type that is being sold through the store.
 * @param source The source entity that initiated the store flow.
 */
@Suppress("KDocUnresolvedReference")
data class StoreFlowStartedEvent(
    val flowId: CharSequence,
    val productType: CharSequence?,
    val source: CharSequence
) : DeltaEvent {

    /**
     * flowId and source are required and always set; only productType may be null. There is no
     * no-arg constructor for this event.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return store_flow_started().also {
            it.flow_id = flowId
            it.product_type = productType
            it.source = source
        }
    }
}
