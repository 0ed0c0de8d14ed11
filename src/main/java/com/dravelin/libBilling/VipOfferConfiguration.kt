package com.dravelin.libBilling

import com.dravelin.common.billing.Offer

/** The subscriptions the paywall offers. */
data class VipOfferConfiguration(val subscriptions: List<Offer.Subscription>) {
    val offers: List<Offer.Subscription> get() = subscriptions

    /** The offered subscription that renews every [billingPeriod], if any. */
    fun offerFor(billingPeriod: BillingPeriod): Offer.Subscription? =
        subscriptions.firstOrNull { it.billingPeriod == billingPeriod.period }
}
