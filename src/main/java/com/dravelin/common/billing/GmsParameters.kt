/*
 * Bundles the public key bytes, offer repository, ValidatricksConfiguration and two millisecond
 * grace periods; waitForValidatricksOnTheFirstPurchase defaults to true.
 */
package com.dravelin.common.billing

import com.dravelin.common.billing.verification.ValidatricksConfiguration

data class GmsParameters(
    val applicationRsaPublicKey: ByteArray,
    val offerRepository: OfferRepository,
    val validatricksConfiguration: ValidatricksConfiguration,
    val pendingGracePeriodMs: Long,
    val serverUpdatedGracePeriodMs: Long,
    val waitForValidatricksOnTheFirstPurchase: Boolean = true,
)
