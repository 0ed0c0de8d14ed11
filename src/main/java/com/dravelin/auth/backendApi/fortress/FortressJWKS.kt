package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a JWKS object containing Fortress's public key to verify the token.
 */
@JsonClass(generateAdapter = true)
public data class FortressJWKS(
    /**
     * The ID of the key
     */
    @Json(name = "kid")
    public val keyId: String,

    /**
     * The algorithm used for generating and verifying this token
     */
    @Json(name = "alg")
    public val cryptoAlgorithm: String,

    /**
     * Part of the public key for validating the token
     * (the exponent needed to validate the key pair)
     */
    @Json(name = "e")
    public val keyExponent: String,

    /**
     * Part of the public key for validating the token
     * (the modulus needed to validate the key pair)
     */
    @Json(name = "n")
    public val keyModulus: String,

    /**
     * The family (type) of algorithm used for generating this token
     */
    @Json(name = "kty")
    public val cryptoAlgorithmFamily: String,

    /**
     * The way the key is meant to be used
     */
    public val use: String,
)
