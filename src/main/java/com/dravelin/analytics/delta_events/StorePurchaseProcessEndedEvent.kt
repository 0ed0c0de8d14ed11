package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.store_purchase_process_ended

/**
 * An event sent when a single purchase transaction ends (successfully or not).
 *
 * @param error An error message with details, if any occurred in the purchase failure.
 * @param flowId An analytics GUID for identifying the store flow session the process started in.
 * @param processId An analytics GUID that identifies and associates the starting & ending of the purchase process event.
 * @param productId The product id purchased.
 * @param result The state of the purchase currently depicted.
 */
@Suppress("KDocUnresolvedReference")
data class StorePurchaseProcessEndedEvent(
    val error: CharSequence?,
    val flowId: CharSequence?,
    val processId: CharSequence,
    val productId: CharSequence?,
    val result: CharSequence?
) : DeltaEvent {

    /**
     * processId is required so the end can be paired with its start event. flowId may be null
     * here, although the start event requires it.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return store_purchase_process_ended().also {
            it.Error = error
            it.FlowId = flowId
            it.ProcessId = processId
            it.ProductId = productId
            it.Result = result
        }
    }
}
