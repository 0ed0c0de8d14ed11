/*
 * OTP generation request: an identity and the type of that identity.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FortressGenerateOtpRequestBody(
    var identityType: String,
    var identity: String
)
