package com.dravelin.common.billing

import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.Flow

/**
 * A source of purchases and owned products (Google Play, or Play together with Griffin).
 */
interface BillingManager {
    /** Emits after which the owned products may have changed. */
    val events: Flow<Any>

    /** Runs the store's purchase flow for the offer and returns what the user owns after it. */
    suspend fun purchase(offerDetails: OfferDetails, activity: ComponentActivity): List<OwnedProduct>

    suspend fun fetchOfferDetails(offerName: List<Offer>): List<OfferDetails>

    suspend fun queryPurchaseHistory(): List<PurchaseHistoryRecord>

    suspend fun getOwnedProducts(forceReload: Boolean): List<OwnedProduct>

    suspend fun checkAvailability(): BillingAvailabilityStatus

    suspend fun consumeOwnedProduct(product: OwnedProduct)
}
