/*
 * Token data parsed from a Fortress token response. The JSON key token maps to jwtToken, and the
 * other names match their JSON keys.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FortressGetTokenResponse(
    @Json(name = "token")
    public val jwtToken: String,
    public val isNew: Boolean,
    public val refreshToken: String,
    public val refreshTokenExpirationS: Long,
)
