/*
 * Holds the email, identity proof type and identity proof sent for email login.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FortressEmailLoginRequestBody (
    var email: String,
    var identityProofType: String,
    var identityProof: String
)
