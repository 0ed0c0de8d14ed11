/*
 * Holds a token, optional payment details read from key "wechatSdk", and a required sandbox flag.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WechatCartResponse(
    val token: String,
    @Json(name = "wechatSdk") val wechatCartDetails: WechatCartDetails?,
    val isSandbox: Boolean,
)
