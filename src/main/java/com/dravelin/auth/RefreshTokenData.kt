/*
 * A parcelable pair of a refresh token and its expiry in seconds.
 */
package com.dravelin.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefreshTokenData(val refreshToken: String, val refreshTokenExpirationSec: Long)
    : Parcelable
