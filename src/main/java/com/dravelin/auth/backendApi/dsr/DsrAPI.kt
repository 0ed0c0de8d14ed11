/*
 * Declares the data-deletion call as a suspending POST with four query parameters, an
 * Authorization header and a JSON body. Because the return type is Response, non-2xx replies do
 * not throw, so callers must check isSuccessful.
 */
package com.dravelin.auth.backendApi.dsr

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface DsrAPI {

  @Headers("Content-Type: application/json")
  @POST("/api/v1/dataDeletion")
  suspend fun requestDataDeletion(
    @Query("app") app: String,
    @Query("plt") plt: Char,
    @Query("cvc") cvc: Long,
    @Query("pltv") pltv: Int,
    @Header("Authorization") authorization: String,
    @Body body: DsrRequestBody
  ): Response<DSRResponse>
}
