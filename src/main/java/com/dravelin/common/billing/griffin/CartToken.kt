/*
 * Carries cart, vendor and an optional result code, exchanged as JSON through Moshi.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartToken constructor(
    val cart: String,
    val weChatResultCode: String? = null,
    val vendor: String,
)
