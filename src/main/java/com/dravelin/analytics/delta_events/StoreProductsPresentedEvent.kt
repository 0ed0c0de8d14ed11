package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.store_products_presented

/**
 * An event sent when a list of available product offers is presented in a store screen.
 *
 * @param flowId An analytics GUID for identifying the store flow.
 * @param presentationId The presentation GUID for the current store instance.
 * @param productOffers A comma separated list of the different product offer ids that are present in the store.
 */
@Suppress("KDocUnresolvedReference")
data class StoreProductsPresentedEvent(
    val flowId: CharSequence,
    val presentationId: CharSequence?,
    val productOffers: CharSequence?
) : DeltaEvent {

    /**
     * Only flowId is required. productOffers is one comma separated string, forwarded as is; it is
     * not split or checked here.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return store_products_presented().also {
            it.flowId = flowId
            it.presentationId = presentationId
            it.productOffers = productOffers
        }
    }
}
