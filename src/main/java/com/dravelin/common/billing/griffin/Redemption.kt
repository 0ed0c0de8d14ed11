/*
 * Holds a redemption id with its entitlement ids and payment source id, all required.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Redemption(
    val redemptionId: String,
    val entitlementIds: List<String>,
    val paymentSourceId: String,
)
