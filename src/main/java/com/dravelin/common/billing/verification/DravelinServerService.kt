/*
 * Retrofit builds the one suspending POST from these annotations. Its query parameters carry the
 * app, OS level, version and client time, and the request object goes as the body.
 */
package com.dravelin.common.billing.verification

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The Validatricks purchase-verification server: checks a purchase and answers a signed receipt. */
internal interface DravelinServerService {
    /**
     * Returning Response means a non-2xx status does not throw, so the caller reads the code
     * itself. A null apiKey leaves the header out.
     */
    @POST("v1/verify")
    suspend fun verifyReceipt(
        @Query("app") applicationPackage: String,
        @Query("pltv") osVersion: Int,
        @Query("ver") versionName: String,
        @Query("cvc") versionCode: Long,
        @Header("x-dravelin-api-key") apiKey: String?,
        @Query("ts") clientTimestampSeconds: Long,
        @Body request: ServerValidationRequest,
    ): Response<ServerValidationResponse>
}
