/*
 * Email login request: the address plus an identity proof and its type.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FortressEmailLoginRequestBody(
    var email: String,
    var identityProofType: String,
    var identityProof: String
)
