/*
 * Holds seven string fields read from and written to JSON under keys that match the property
 * names.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WechatCartDetails(
    val appid: String,
    val noncestr: String,
    val packageValue: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String,
)
