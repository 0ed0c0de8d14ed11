package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonClass

/**
 * Request passed when constructing a redemption.
 *
 * @property proofOfPurchase A proof of purchase the redemption request is related to.
 * @property entitlementId optional entitlement id to redeem.
 */
@JsonClass(generateAdapter = true)
internal data class RedemptionRequest(
    val proofOfPurchase: CartToken,
    val entitlementId: String? = null,
)
