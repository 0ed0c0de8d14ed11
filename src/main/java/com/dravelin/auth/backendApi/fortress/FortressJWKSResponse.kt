/*
 * Holds the keys array of a key-set response as FortressJWKS entries.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FortressJWKSResponse(
    val keys: List<FortressJWKS>
)
