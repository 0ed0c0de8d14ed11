/*
 * Describes one entitlement: its id, redemption ids, feature tags, a config-match flag and
 * optional millisecond timestamps for expiration, grace period, notBefore and revocation.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Entitlement constructor(
    val entitlementId: String,
    val redemptionIds: List<String>,
    val featureTags: List<String>,
    val expirationMs: Long?,
    val gracePeriodUntilMs: Long?,
    val notBeforeMs: Long?,
    val isConfigMatch: Boolean,
    val revokedAtMs: Long?,
)
