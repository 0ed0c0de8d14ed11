/*
 * Logout request body pairing an ltid value with a refresh token.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FortressEmailLogoutRequestBody(
    var ltid: String,
    var refreshToken: String
)
