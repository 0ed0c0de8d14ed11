/*
 * Data model of a quotes reply: a map from string keys to quotes, each holding a token, an
 * expiration number, and properties with price and currency.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WechatQuotesResponse(val quotes: Map<String, Quote>) {
    @JsonClass(generateAdapter = true)
    data class Quote(
            val token : String,
            val expirationMs : Long,
            val properties : QuoteProperties
    )

    @JsonClass(generateAdapter = true)
    data class QuoteProperties(
            val priceInMicros : Long,
            val currencyCode : String
    )
}
