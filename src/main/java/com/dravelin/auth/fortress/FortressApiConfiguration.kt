/*
 * Parcelable pairing of a Fortress API url with the issuer expected from it.
 */
package com.dravelin.auth.fortress

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FortressApiConfiguration(
    val url: String,
    val expectedIssuer: String
) : Parcelable
