package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.store_purchase_process_started

/**
 * An event sent when a single purchase transaction begins.
 *
 * @param flowId An analytics GUID for identifying the store flow session the process is started in.
 * @param presentationId The presentation GUID for the current store instance.
 * @param processId An analytics GUID that identifies and associates the starting & ending of the purchase process event.
 * @param productId The product id being purchased.
 */
@Suppress("KDocUnresolvedReference")
data class StorePurchaseProcessStartedEvent(
    val flowId: CharSequence,
    val presentationId: CharSequence?,
    val processId: CharSequence,
    val productId: CharSequence,
    /**
     * Currently not supported; defaults to `null`.
     */
    @Suppress("unused")
    val promotionalOfferId: CharSequence? = null
) : DeltaEvent {

    /**
     * flowId, processId and productId are required; presentationId may be null.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return store_purchase_process_started().also {
            it.flow_id = flowId
            it.presentation_id = presentationId
            it.process_id = processId
            it.product_id = productId
            // promotionalOfferId is still copied, so it is null unless a caller passes one
            // explicitly.
            it.promotional_offer_id = promotionalOfferId
        }
    }
}
