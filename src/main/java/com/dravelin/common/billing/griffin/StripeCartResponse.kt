/*
 * Stripe cart response in which only approvalNativeUrl may be null.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StripeCartResponse(
    val token: String,
    val approvalNativeUrl: String?,
    val approvalUrl: String,
    val isSandbox: Boolean
)
