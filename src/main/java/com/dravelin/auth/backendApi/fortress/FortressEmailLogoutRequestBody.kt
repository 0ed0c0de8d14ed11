/*
 * Holds the ltid and refresh token as mutable strings, both required.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FortressEmailLogoutRequestBody(
    var ltid: String,
    var refreshToken: String
)
