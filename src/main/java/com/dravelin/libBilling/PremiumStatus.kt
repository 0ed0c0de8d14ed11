package com.dravelin.libBilling

import com.dravelin.common.billing.OwnedProduct

/** Whether the user may use the paid features. */
sealed class PremiumStatus {
    object NotPremium : PremiumStatus()

    /** Not subscribed, but in a country where the app's free tier applies. */
    object Freemium : PremiumStatus()

    /** Owns one of the app's subscriptions. */
    object Premium : PremiumStatus()

    companion object {
        /** Premium when one of [ownedProducts] is a known subscription, else [defaultStatus]. */
        fun statusFrom(
            ownedProducts: List<OwnedProduct>,
            knownSubscriptionIds: List<String>,
            defaultStatus: PremiumStatus,
        ): PremiumStatus =
            if (ownedProducts.any { it.productId in knownSubscriptionIds }) Premium else defaultStatus
    }
}
