/*
 * The decoded DSR response body; generateAdapter makes Moshi use DSRResponseJsonAdapter for it.
 */
package com.dravelin.auth.backendApi.dsr

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DSRResponse(
  val requestId: String
)
