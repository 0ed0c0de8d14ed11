package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.store_purchase_restore_process_ended

/**
 * An event sent when a single restore process transaction ends (successfully or not).
 *
 * @param error An error message with details, if any occurred in the purchase failure.
 * @param flowId An analytics GUID for identifying the store flow session the process started in.
 * @param processId An analytics GUID that identifies and associates the starting & ending of the purchase process event.
 * @param result The state of the purchase currently depicted.
 */
@Suppress("KDocUnresolvedReference")
data class StorePurchaseRestoreProcessEndedEvent(
    val error: CharSequence?,
    val flowId: CharSequence?,
    /**
     * Currently not supported; defaults to `null`.
     */
    @Suppress("unused")
    val originalTransactionId: CharSequence? = null,
    val processId: CharSequence,
    /**
     * Currently not supported; defaults to `null`.
     */
    @Suppress("unused")
    val productId: CharSequence? = null,
    val result: CharSequence?
) : DeltaEvent {

    /**
     * originalTransactionId and productId default to null but sit before non-default parameters,
     * so they can be left out only when the call uses named arguments.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return store_purchase_restore_process_ended().also {
            it.error = error
            it.flowId = flowId
            // Forwarded even when unset, which sends null.
            it.originalTransactionId = originalTransactionId
            it.processId = processId
            it.productId = productId
            it.result = result
        }
    }
}
