/*
 * Holds an integer error code and an error string, both required.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FortressAPIError(
    val errorCode: Int,
    val error: String
)
