/*
 * Records where an owned product came from. Griffin holds an entitlement id with optional payment
 * and redemption ids. GMS holds a purchase token, an order id and optional offer details.
 */
package com.dravelin.common.billing

sealed class OwnedProductSource {
    data class Griffin(
            val paymentSourceId: String?,
            val entitlementId: String,
            val redemptionId: String?
    ) : OwnedProductSource()

    data class GMS(
            val purchaseToken: String,
            val orderId: String,
            val isAcknowledged: Boolean?,
            val isFreeTrial: Boolean?,
            val introOfferUntilSeconds: Int?
    ) : OwnedProductSource()

}
