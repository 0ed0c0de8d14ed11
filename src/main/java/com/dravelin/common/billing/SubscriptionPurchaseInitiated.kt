package com.dravelin.common.billing

/**
 * Listener event for when a subscription purchase request is sent.
 */
data class SubscriptionPurchaseInitiated(
    /** The id of the offer used for the purchase. */
    val offerId: String? = null,
    /** the offer currency name */
    val currency: String? = null,
    /** the offer price */
    val price: String? = null,
    /** The billing provider. */
    val billingProvider: BillingProvider? = null
) : BillingEvent()
