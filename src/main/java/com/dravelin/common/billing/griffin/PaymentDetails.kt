/*
 * Holds the renewal settings tied to one payment source, with JSON keys fixed by the @Json names.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only isAutoRenewEnabled has a default, false, which is used when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class PaymentDetails(
    @Json(name = "paymentSourceId") val paymentSourceId: String,
    @Json(name = "isAutoRenewEnabled") val isAutoRenewEnabled: Boolean = false,
    @Json(name = "renewalPeriod") val renewalPeriod: String?,
    @Json(name = "renewAtMs") val renewAtMs: Long?,
    @Json(name = "renewStopReason") val renewStopReason: RenewStopReason?,
)
