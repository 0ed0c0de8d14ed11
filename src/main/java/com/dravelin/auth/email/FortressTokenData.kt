package com.dravelin.auth.email

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Container for the tokens received by a Fortress endpoint.
 *
 * @property email - email address for the account
 * @property token - an authentication token that was successfully verified by Fortress
 * @property refreshToken - a refresh token that was successfully verified by Fortress
 * @property refreshTokenExpirationS - timestamp when the refresh token expires
 * @property isNew - whether the user has registered a new account through this login flow
 */
@Parcelize
data class FortressTokenData(
    val email: String,
    val token: String,
    val refreshToken: String,
    val refreshTokenExpirationS: Long,
    val isNew: Boolean
) : Parcelable
