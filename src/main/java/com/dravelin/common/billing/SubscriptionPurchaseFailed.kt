package com.dravelin.common.billing

/**
 * Listener event for when purchase billing flow has failed.
 */
data class SubscriptionPurchaseFailed(
    /** The billing provider. */
    val billingProvider: BillingProvider? = null
) : BillingEvent()
