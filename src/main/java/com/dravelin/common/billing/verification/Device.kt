package com.dravelin.common.billing.verification

import com.squareup.moshi.JsonClass

/** description of a device */
@JsonClass(generateAdapter = true)
data class Device(
    val installationId: String,
    val model: String,
    val manufacturer: String
)
