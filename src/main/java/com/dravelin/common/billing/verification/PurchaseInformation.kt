package com.dravelin.common.billing.verification

import com.dravelin.common.billing.OwnershipSource
import com.dravelin.common.billing.verification.ValidatricksJwsPayloadManager.PayloadValidationResult

/** Information about a purchase event */
data class PurchaseInformation(
    /** The source of the ownership */
    val ownershipSource: OwnershipSource,
    /** Response from Validatricks, if any */
    val validatricksResponse: PayloadValidationResult?
)
