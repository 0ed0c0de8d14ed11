/*
 * Declares the quote response shape. It is a map of string keys to quotes, and each quote has a
 * token, an expiry in milliseconds and pricing properties.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class StripeQuotesResponse(val quotes: Map<String, Quote>) {
  @JsonClass(generateAdapter=true)
  data class Quote(
    val token: String,
    val expirationMs: Long,
    val properties: QuoteProperties
  )

  @JsonClass(generateAdapter=true)
  data class QuoteProperties(
    val priceInMicros: Long,
    val currencyCode: String,
    val duration: String?,
    val sandboxDuration: String?,
    val isAutoRenewing: Boolean
  )
}
