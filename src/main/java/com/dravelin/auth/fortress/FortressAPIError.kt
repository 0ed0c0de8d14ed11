/*
 * Error body pairing a numeric code with an error message string.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FortressAPIError(
    val errorCode: Int,
    val error: String,
)
