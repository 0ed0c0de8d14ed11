/*
 * Carries one quote token, read from and written to JSON under the key "quote".
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WechatCartRequest(
    @Json(name = "quote") val quoteToken: String,
)
