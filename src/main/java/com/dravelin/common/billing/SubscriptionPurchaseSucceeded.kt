package com.dravelin.common.billing

/**
 * Listener event for when user has successfully acquired a subscription.
 */
data class SubscriptionPurchaseSucceeded(
    /** the purchase token of the new purchase. */
    val purchaseToken: String? = null,
    /** the order id of the new purchase. */
    val orderId: String? = null,
    /** the id of the new purchased offer */
    val offerId: String? = null,
    /** The billing provider. */
    val billingProvider: BillingProvider? = null
) : BillingEvent()
