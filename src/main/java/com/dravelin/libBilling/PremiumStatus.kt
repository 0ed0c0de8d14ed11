package com.dravelin.libBilling

import com.dravelin.common.billing.OwnedProduct

/** Whether the user may use the paid features. */
sealed class PremiumStatus {
    object NotPremium : PremiumStatus()

    /** Not subscribed, but in a country where the app's free tier applies. */
    object Freemium : PremiumStatus()

    /** Owns one of the app's subscriptions; [accountUrl] is where the user manages that plan. */
    data class Premium(val accountUrl: String) : PremiumStatus()

    companion object {
        /**
         * Premium when one of [ownedProducts] is a known subscription (its plan is managed on the
         * store's subscriptions page for that product and [packageName]), else [defaultStatus].
         */
        fun statusFrom(
            ownedProducts: List<OwnedProduct>,
            knownSubscriptionIds: List<String>,
            defaultStatus: PremiumStatus,
            packageName: String,
        ): PremiumStatus =
            ownedProducts.firstOrNull { it.productId in knownSubscriptionIds }
                ?.let { Premium("https://play.google.com/store/account/subscriptions?sku=${it.productId}&package=$packageName") }
                ?: defaultStatus
    }
}
