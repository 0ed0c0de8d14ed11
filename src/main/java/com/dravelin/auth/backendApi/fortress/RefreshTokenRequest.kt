/*
 * Request body pairing ltid with refreshToken, both required non-null strings.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(
    val ltid: String,
    val refreshToken: String
)
