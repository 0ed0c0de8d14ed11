/*
 * Declares the Retrofit HTTP endpoints for quotes, carts, payment sources, entitlements,
 * redemption and revocation. Retrofit generates the implementation, and each suspend method
 * returns the raw Response so callers see status codes. The two list endpoints are paged: the
 * caller passes a page token, and a signed-response TTL in seconds is sent as a header.
 */
package com.dravelin.common.billing.griffin

import com.dravelin.networking.Authenticated
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface GriffinService {
    /**
     * These two paths lack a leading slash, so Retrofit resolves them relative to the base URL's
     * path, while the slash-prefixed paths below resolve from the host root.
     */
    @Authenticated
    @GET("market/stripe/quotes")
    @Deprecated("")
    suspend fun getStripeQuotes(@Query("id") showRequestVendorIds: List<String>): Response<StripeQuotesResponse>

    @Authenticated
    @GET("market/wechat/quotes")
    @Deprecated("")
    suspend fun getWechatQuotes(@Query("id") showRequestVendorIds: List<String>): Response<WechatQuotesResponse>

    @Authenticated
    @POST("/market/stripe/cart")
    suspend fun createStripeCart(@Body stripeCartRequestBody: StripeCartRequest): Response<StripeCartResponse>

    @Authenticated
    @POST("/market/wechat/cart")
    suspend fun createWechatCart(@Body stripeCartRequestBody: WechatCartRequest): Response<WechatCartResponse>

    @Authenticated
    @GET("/market/payment-source/id/{paymentSourceId}")
    suspend fun getPaymentDetails(@Path("paymentSourceId") paymentSourceId: String): Response<PaymentDetails>

    /**
     * Retrofit omits a null pageToken from the query string.
     */
    @Authenticated
    @GET("/entitlement/entitlements")
    suspend fun getEntitlements(
        @Query("onlyMatches") onlyEntitlementsForCurrentApp: Boolean,
        @Query("pageToken") pageToken: String?,
        @Header(SIGNED_RESPONSE_TTL_HEADER_KEY) ttlSeconds: Long
    ): Response<ListEntitlementsResponse>

    @Authenticated
    @PUT("/entitlement/id/{entitlementId}/revoke")
    suspend fun revokeEntitlement(
        @Path("entitlementId") entitlementId: String
    ): Response<Unit>

    @Authenticated
    @POST("/cashier/redemption")
    suspend fun redeem(
            @Body body: RedemptionRequest,
    ): Response<Redemption>

    @Authenticated
    @GET("/cashier/redemptions")
    suspend fun getRedemptions(
            @Query("onlyMatches") onlyEntitlementsForCurrentApp: Boolean,
            @Query("pageToken") pageToken: String?,
            @Header(SIGNED_RESPONSE_TTL_HEADER_KEY) ttlSeconds: Long
    ): Response<ListRedemptionResponse>

}

/**
 * This constant is private to the file, so only the header annotations above use it.
 */
private const val SIGNED_RESPONSE_TTL_HEADER_KEY = "x-dravelin-signed-response-ttl-s"
