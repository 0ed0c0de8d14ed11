/*
 * Models an offer's price details as a sealed hierarchy of two Gms variants and two Griffin
 * variants, the latter grouped under GriffinDetails. Every variant carries an id, a Long micros
 * amount and a currency code, so shared price reading needs no type check, and a when over the
 * subtypes is exhaustive.
 */
package com.dravelin.common.billing

import java.time.Duration

public sealed class OfferDetails {
    public abstract val offerId: String
    public abstract val priceAmountMicros: Long
    public abstract val priceCurrencyCode: String

    public data class GmsInAppDetails(
        override val offerId: String,
        override val priceAmountMicros: Long,
        override val priceCurrencyCode: String,
        val originalPriceAmountMicros: Long
    ) : OfferDetails()

    /**
     * Period fields are plain strings here; nothing in this class parses or validates them.
     */
    public data class GmsSubscriptionDetails(
        override val offerId: String,
        val introductoryPriceAmountMicros: Long,
        val introductoryPricePeriod: String,
        val originalPriceAmountMicros: Long,
        override val priceAmountMicros: Long,
        override val priceCurrencyCode: String,
        val subscriptionPeriod: String,
        val freeTrialPeriod: String
    ) : OfferDetails()

    /**
     * Adds no members; it lets callers match both Griffin variants with one branch.
     */
    public sealed class GriffinDetails : OfferDetails()

    public data class GriffinSubscriptionDetails(
        override val offerId: String,
        override val priceAmountMicros: Long,
        override val priceCurrencyCode: String,
        val isAutoRenewing: Boolean,
        val duration: Duration,
        val sandboxDuration: Duration,
        val token: String,
        val expirationInMs: Long
    ) : GriffinDetails()

    public data class GriffinOtpDetails(
        override val offerId: String,
        override val priceAmountMicros: Long,
        override val priceCurrencyCode: String,
        val token: String,
        val expirationInMs: Long
    ) : GriffinDetails()
}
