package com.dravelin.common.billing

/**
 * Listener event for when restore purchases has ended successfully.
 */
data class SubscriptionRestorePurchasesSucceeded(
    /** the purchase token of subscription that is still valid. */
    val purchaseToken: String? = null,
    /** the order id of subscription that is still valid. */
    val orderId: String? = null,
    /** the sku id of the subscription that is still valid. */
    val sku: String? = null,
    /** The billing provider. */
    val billingProvider: BillingProvider? = null
) : BillingEvent()
