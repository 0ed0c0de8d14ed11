package com.dravelin.common.billing.verification

import com.dravelin.common.billing.verification.ValidatricksJwsPayloadManager.PayloadValidationResult

/**
 * description of a JWT instance along with metadata about whether it should be refreshed.
 */
internal data class JwtInfo(
    val jwt: String,
    val payloadValidationResult: PayloadValidationResult,
    val shouldBeRefreshed: Boolean
)
