package com.dravelin.common.billing

/**
 * Listener event for when a general error happens during subscription.
 */
data class SubscriptionGeneralError(
    /** The offer id that failed the purchase. */
    val offerId: String? = null,
    /** The reason for error. */
    val reason: String? = null,
    /** The billing provider. */
    val billingProvider: BillingProvider? = null
) : BillingEvent()
