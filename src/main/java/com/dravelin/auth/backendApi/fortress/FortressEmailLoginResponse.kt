package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonClass

/**
 * Fortress's answer to an e-mail code login: the user's token, its refresh token and whether the
 * account was just created.
 */
@JsonClass(generateAdapter = true)
data class FortressEmailLoginResponse(
    val token: String,
    val refreshToken: String,
    val refreshTokenExpirationS: Long,
    val isNew: Boolean,
)
