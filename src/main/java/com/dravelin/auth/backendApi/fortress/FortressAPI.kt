/*
 * Declares the Retrofit endpoints for the Fortress auth backend: OAuth token exchange, token
 * refresh, email login, OTP generation and key-set fetch. The four POST calls send the same app,
 * cvc, plt, pltv and env query parameters and JSON headers. They return Response, so callers can
 * read the status and error body instead of getting an exception on a non-2xx code.
 */
package com.dravelin.auth.backendApi.fortress

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FortressAPI {
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The provider value is substituted into the path, and the body is a plain string map sent as
     * a JSON object.
     */
    @POST("/v2/auth/oauth/{provider}/token")
    suspend fun postOAuthToken(
        @Path("provider") provider: String,
        @Query("app") app: String,
        @Query("cvc") cvc: Long,
        @Query("plt") plt: Char,
        @Query("pltv") pltv: Int,
        @Query("env") env: String,
        @Body requestBody: Map<String, String>
    ): Response<FortressGetTokenResponse>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("/v2/auth/refreshToken")
    suspend fun refreshToken(
        @Query("app") app: String,
        @Query("cvc") cvc: Long,
        @Query("plt") plt: Char,
        @Query("pltv") pltv: Int,
        @Query("env") env: String,
        @Body requestBody: RefreshTokenRequest
    ): Response<RefreshTokenResponse>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("/v2/auth/email/login")
    suspend fun emailLogin(
        @Query("app") app: String,
        @Query("cvc") cvc: Long,
        @Query("plt") plt: Char,
        @Query("pltv") pltv: Int,
        @Query("env") env: String,
        @Body requestBody: FortressEmailLoginRequestBody
    ): Response<FortressEmailLoginResponse>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Success carries no parsed body, so only the Response status matters.
     */
    @POST("/v2/auth/otp")
    suspend fun generateOtp(
        @Query("app") app: String,
        @Query("cvc") cvc: Long,
        @Query("plt") plt: Char,
        @Query("pltv") pltv: Int,
        @Query("env") env: String,
        @Body requestBody: FortressGenerateOtpRequestBody
    ): Response<Unit>

    /**
     * Unlike the other calls this path has no leading slash, so it resolves relative to the base
     * URL. Returning the body directly means a non-2xx status throws.
     */
    @GET(".well-known/jwks.json")
    suspend fun getJwks(): FortressJWKSResponse
}
