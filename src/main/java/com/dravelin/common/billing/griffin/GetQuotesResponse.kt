/*
 * Models the JSON reply holding a map of string keys to quotes: each quote has a token, an
 * expirationMs value and properties with vendor prices and optional introductory offers. Moshi
 * serializes each class through its own adapter.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetQuotesResponse(val quotes: Map<String, Quote>) {

    @JsonClass(generateAdapter = true)
    data class Quote(val token: String, val expirationMs: Long, val properties: QuoteProperties)

    /**
     * countryCode, isAutoRenewing and vendorPrices must be present; the nullable fields may be
     * absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class QuoteProperties(
        val countryCode: String,
        val duration: String?,
        val isAutoRenewing: Boolean,
        val sandboxDuration: String?,
        val isPaymentRequired: Boolean?,
        val vendorPrices: List<VendorPrices>,
        val vendorIntroductoryOffer: Map<String, VendorIntroductoryOffer>?
    )

    @JsonClass(generateAdapter = true)
    data class VendorPrices(
        val currencyCode: String, val priceInMicros: Long, val isTaxIncluded: Boolean?
    )

    @JsonClass(generateAdapter = true)
    data class VendorIntroductoryOffer(
        val duration: String, val priceInMicros: Long, val sandboxDuration: String?
    )
}
