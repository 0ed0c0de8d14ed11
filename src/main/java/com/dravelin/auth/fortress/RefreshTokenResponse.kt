/*
 * Holds a single required token string, read from the JSON key token.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenResponse(
    val token: String
    )
