/*
 * Holds the identity type and the identity value sent when requesting an OTP.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class FortressGenerateOtpRequestBody(
    public var identityType: String,
    public var identity: String,
)
