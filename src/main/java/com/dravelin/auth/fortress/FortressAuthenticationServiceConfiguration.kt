/*
 * Parcelable bundle of the Fortress and DSR endpoint configurations together with app package,
 * build, OS, environment, retry-limit and platform values, so it can travel inside a Bundle.
 */
package com.dravelin.auth.fortress

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FortressAuthenticationServiceConfiguration(
    val fortressApiConfig: FortressApiConfiguration,
    val appPackage: String,
    val buildVersionCode: Long,
    val osVersion: Int,
    val environment: String,
    val maxRetryAttempts: Int,
    val platform: Char,
    val dsrApiConfig: DsrApiConfiguration
) : Parcelable
