/*
 * A mutable request body for data deletion, holding a single deviceId string.
 */
package com.dravelin.auth.backendApi.dsr

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DsrRequestBody(
  var deviceId: String
){
  override fun toString(): String {
    return "requestId $deviceId"
  }
}
