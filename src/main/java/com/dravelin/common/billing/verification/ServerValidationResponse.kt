/*
 * Server reply that holds an optional invalid reason and an optional verified receipt.
 */
package com.dravelin.common.billing.verification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ServerValidationResponse(
    val invalidReason: String?,
    val verifiedReceipt: String?
)
