/*
 * Stripe cart request body, whose quoteToken is read and written under the JSON key quote.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StripeCartRequest(
    @Json(name = "quote") val quoteToken: String,
    val returnUrl: String,
    val installationId: String
)
