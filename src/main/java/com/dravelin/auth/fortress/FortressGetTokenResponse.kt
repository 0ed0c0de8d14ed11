package com.dravelin.auth.fortress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The response type received from fortress.
 * Use Moshi adapter to parse the result.
 */
@JsonClass(generateAdapter = true)
data class FortressGetTokenResponse(
    @Json(name = "token") val jwtToken: String,
    val isNew: Boolean,
    val refreshToken: String,
    val refreshTokenExpirationS: Long
)
