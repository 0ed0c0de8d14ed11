/*
 * Wraps the list of keys found under a JSON "keys" member.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FortressJWKSResponse(
    val keys: List<FortressJWKS>
    )
