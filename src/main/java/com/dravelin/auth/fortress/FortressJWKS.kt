/*
 * Holds one key entry from JSON, mapping the short keys kid, alg, e, n and kty to longer property
 * names; use keeps its name.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FortressJWKS(
    @Json(name = "kid")
    val keyId: String,
    @Json(name = "alg")
    val cryptoAlgorithm: String,
    @Json(name = "e")
    val keyExponent : String,
    @Json(name = "n")
    val keyModulus : String,
    @Json(name = "kty")
    val cryptoAlgorithmFamily : String,
    val use: String
)
