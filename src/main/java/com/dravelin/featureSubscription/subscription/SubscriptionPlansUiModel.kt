/*
 * Holds the two shapes of plan-price text for display: a single weekly price, or yearly plus
 * monthly text where the yearly footnote may be null.
 */
package com.dravelin.featureSubscription.subscription

sealed class SubscriptionPlansUiModel {
    data class Weekly(
        val weeklyPriceText: String
    ) : SubscriptionPlansUiModel()

    data class YearlyAndMonthly(
        val yearlyMainText: String,
        val yearlyFootnoteText: String?,
        val monthlyPriceText: String
    ) : SubscriptionPlansUiModel()
}
