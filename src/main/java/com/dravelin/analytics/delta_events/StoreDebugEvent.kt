package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.store_debug

/**
 * An event emitted for debug purposes when a purchase process occurs.
 *
 * @param appStoreCountry The store country where the transaction took place.
 * @param error An error message on failures.
 * @param eventType A value depicting the specific event in the purchase process.
 * @param productId The product identifier.
 * @param transactionDate The purchase/restore transaction's date.
 * @param transactionId A unique identifier of a transaction.
 * @param transactionState The purchase/restore transaction state.
 * @param validatricksExpirationDate The expiration date of the subscription from Validatricks response.
 * @param validatricksIsExpired Whether the subscription from Validatricks response is expired or not.
 * @param additionalInformation Additional information about the event.
 */
@Suppress("KDocUnresolvedReference")
data class StoreDebugEvent(
    val additionalInformation: CharSequence?,
    val appStoreCountry: CharSequence?,
    val error: CharSequence?,
    val eventType: CharSequence?,
    val productId: CharSequence?,
    val transactionDate: CharSequence?,
    val transactionId: CharSequence?,
    val transactionState: CharSequence?,
    val validatricksExpirationDate: CharSequence?,
    val validatricksIsExpired: Boolean?
) : DeltaEvent {

    /**
     * Every field starts as null, including the expired flag, which has no false default.
     */
    constructor() : this(
        additionalInformation = null,
        appStoreCountry = null,
        error = null,
        eventType = null,
        productId = null,
        transactionDate = null,
        transactionId = null,
        transactionState = null,
        validatricksExpirationDate = null,
        validatricksIsExpired = null
    )

    /**
     * Copies all ten fields onto a new store_debug. Dates stay as text and are passed through
     * without parsing or checking.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return store_debug().also {
            it.additionalInformation = additionalInformation
            it.appStoreCountry = appStoreCountry
            it.error = error
            it.eventType = eventType
            it.productId = productId
            it.transactionDate = transactionDate
            it.transactionId = transactionId
            it.transactionState = transactionState
            it.validatricksExpirationDate = validatricksExpirationDate
            // The flag is nullable, so null stays distinct from false instead of being collapsed
            // into it.
            it.validatricksIsExpired = validatricksIsExpired
        }
    }
}
