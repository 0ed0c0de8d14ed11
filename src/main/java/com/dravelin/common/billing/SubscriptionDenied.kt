package com.dravelin.common.billing

/**
 * Listener event for when a user starts to purchase a subscription but can't.
 */
data class SubscriptionDenied(
    val reason: String? = null,
    /** The billing provider. */
    val billingProvider: BillingProvider? = null
) : BillingEvent()
