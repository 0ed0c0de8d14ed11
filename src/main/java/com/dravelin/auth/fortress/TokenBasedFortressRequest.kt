/*
 * Request body holding one mutable token, named token in JSON.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.Json

data class TokenBasedFortressRequest (@Json(name = "token") var token: String) : FortressRequest
