/*
 * A FortressRequest carrying one mutable token, serialized under the JSON name token.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.Json

data class TokenBasedFortressRequest(
    @Json(name = "token")
    var token: String,
) : FortressRequest
