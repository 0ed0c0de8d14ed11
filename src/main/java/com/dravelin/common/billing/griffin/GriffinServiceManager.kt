package com.dravelin.common.billing.griffin

import com.dravelin.common.billing.exceptions.GriffinApi

/**
 * Only the two listing calls go through getSignedResponse; every other method returns the service
 * result unchanged.
 */
internal class GriffinServiceManager(private val griffinService: GriffinService) {
  /**
   * One version is shared by both signed listing requests, so changing it affects entitlements and
   * redemptions together.
   */
  private val apiVersion = 2

  suspend fun getStripeQuotes(
      itemIds: List<String>,
  ) = griffinService.getStripeQuotes(itemIds)

  suspend fun createStripeCart(
      request: StripeCartRequest,
  ) = griffinService.createStripeCart(request)

  suspend fun getWechatQuotes(
      itemIds: List<String>,
  ) = griffinService.getWechatQuotes(itemIds)

  suspend fun createWechatCart(
      request: WechatCartRequest,
  ) = griffinService.createWechatCart(request)

  suspend fun getPaymentDetails(paymentId: String) = griffinService.getPaymentDetails(paymentId)

  // Pages through all entitlements, following each response's next page token.
  suspend fun getAllEntitlements() =
      fetchAllPages(
          { pageToken: String? -> listEntitlements(pageToken) },
          { (it.body as ListEntitlementsResponse).nextPageToken },
      )

  /**
   * getAllEntitlements casts this response's body to ListEntitlementsResponse, so any other body
   * type throws ClassCastException.
   */
  private suspend fun listEntitlements(
      pageToken: String?,
  ) = getSignedResponse(apiVersion, GriffinApi.LIST_ENTITLEMENTS) {
    griffinService.getEntitlements(true, pageToken, deviceAttestationToken = tokenLifetimeSeconds)
  }

  // Pages through all redemptions, following each response's next page token.
  suspend fun getAllRedemptions() =
      fetchAllPages(
          { pageToken: String? -> listRedemptions(pageToken) },
          { (it.body as ListRedemptionResponse).nextPageToken },
      )

  /**
   * getAllRedemptions casts this body to ListRedemptionResponse, failing on any other type.
   */
  private suspend fun listRedemptions(
      pageToken: String?,
  ) = getSignedResponse(apiVersion, GriffinApi.LIST_REDEMPTIONS) {
    griffinService.getRedemptions(true, pageToken, deviceAttestationToken = tokenLifetimeSeconds)
  }

  suspend fun createRedemption(
      request: RedemptionRequest,
  ) = griffinService.redeem(request)

  suspend fun revokeEntitlement(
      entitlementId: String,
  ) = griffinService.revokeEntitlement(entitlementId)
}
