/*
 * Empty response body for OTP generation, which carries no fields.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class FortressGenerateOtpResponse
