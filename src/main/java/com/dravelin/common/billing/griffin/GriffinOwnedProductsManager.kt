/*
 * Builds the signed-in user's list of owned products from server entitlements and redemptions, and
 * revokes them on demand. getOwnedProducts fetches both lists in parallel through the JWS layer
 * manager, which caches them under "es" and "rs". It drops entitlements that are revoked, expired
 * beyond the grace window, not yet started beyond the leeway, or whose config does not match, then
 * joins each remaining one to a redemption to find its payment source. consumeOwnedProducts
 * revokes entitlements one by one and then clears both cache keys.
 */
package com.dravelin.common.billing.griffin

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.dravelin.common.billing.AuthDetailsProvider
import com.dravelin.common.billing.OwnedProduct
import com.dravelin.common.billing.OwnedProductSource
import com.dravelin.common.billing.OwnershipSource
import com.dravelin.common.billing.griffin.verification.JwsCache
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.toList

/**
 * Returns the later of the expiration time and the grace-period end; for example, expirationMs
 * 1000 and gracePeriodUntilMs 1500 give 1500. A null grace period becomes Long.MIN_VALUE so
 * expirationMs wins, and a null expirationMs yields null whatever the grace period is.
 */
fun getLatestTimestamp(entitlement: Entitlement): Long? {
    return entitlement.expirationMs?.let { expirationMs ->
        max(expirationMs, entitlement.gracePeriodUntilMs ?: Long.MIN_VALUE)
    }
}


/**
 * Any feature tag found in tierNames, including "premium", maps to "vip". Otherwise the first tag
 * is returned, and first() throws NoSuchElementException when featureTags is empty.
 */
@VisibleForTesting
fun resolveTier(entitlement: Entitlement): String {
    return if (entitlement.featureTags.any { it in GriffinOwnedProductsManager.tierNames }) "vip"
            else entitlement.featureTags.first()
}

internal class GriffinOwnedProductsManager(
    private val griffinServiceManager: GriffinServiceManager,
    private val authDetailsProvider: AuthDetailsProvider,
    private val jwsLayerManager: JwtLayerManager,
    private val expirationGraceMs: Long,
    private val notBeforeLeewayMs: Long
) {
    /**
     * Both fetches in getOwnedProducts run in this scope rather than the caller's, and
     * SupervisorJob keeps one failed fetch from cancelling the scope for later calls.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    suspend fun consumeOtp(): Boolean {
        val ownedProducts = getOwnedProducts()
        return consumeOwnedProducts(ownedProducts)
    }

    suspend fun consumeOwnedProducts(ownedProducts: List<OwnedProduct>): Boolean {
        if (ownedProducts.isEmpty()) return false

        for (product in ownedProducts) {
            // The cast expects every product to come from getOwnedProducts, and a source of
            // another type throws ClassCastException. If a revoke call throws, the remaining
            // products are not revoked and the cache is not cleared.
            val entitlementId = (product.source as OwnedProductSource.Griffin).entitlementId
            griffinServiceManager.revokeEntitlement(entitlementId)
        }

        clearCache()
        return true
    }

    suspend fun getOwnedProducts(): List<OwnedProduct> = coroutineScope {
        val entitlementsAsync = ioScope.async {
            val userId = authDetailsProvider.getUserCredentials()?.userId
                ?: throw AuthDetailsProvider.NotLoggedInException()
            getAllEntitlements(userId)
        }
        val redemptionsAsync = ioScope.async {
            val userId = authDetailsProvider.getUserCredentials()?.userId
                ?: throw AuthDetailsProvider.NotLoggedInException()
            getAllRedemptions(userId)
        }

        // await rethrows a fetch's exception, such as NotLoggedInException when no user
        // credentials exist, so a failure in either fetch fails the whole call.
        val redemptions = redemptionsAsync.await()
        val entitlements = entitlementsAsync.await()

        entitlements.map { entitlement ->
            val redemptionId = entitlement.redemptionIds.firstOrNull()
            val paymentId = redemptions.find { it.redemptionId == redemptionId }?.paymentSourceId

            val ownedProductSource = OwnedProductSource.Griffin(
                paymentSourceId = paymentId,
                entitlementId = entitlement.entitlementId,
                redemptionId = redemptionId
            )

            // NonTimed is chosen only when both timestamps are null. An entitlement with only
            // notBeforeMs becomes Timed with a null expirationMs, because getLatestTimestamp
            // returns null without an expiration.
            if (entitlement.expirationMs == null && entitlement.notBeforeMs == null) {
                OwnedProduct.NonTimed(
                    productId = resolveTier(entitlement),
                    ownershipSource = OwnershipSource.SERVER,
                    source = ownedProductSource
                )
            } else {
                OwnedProduct.Timed(
                    productId = resolveTier(entitlement),
                    source = ownedProductSource,
                    expirationMs = getLatestTimestamp(entitlement),
                    notBeforeMs = entitlement.notBeforeMs
                )
            }
        }
    }

    suspend fun getPaymentDetails(paymentId: String) = coroutineScope {
        griffinServiceManager.getPaymentDetails(paymentId)
    }

    private suspend fun getAllEntitlements(userId: String): List<Entitlement> {
        val allPages: List<ListEntitlementsResponse> = jwsLayerManager
            .fetchAll(ListEntitlementsResponse::class.java, "es", userId) {
                griffinServiceManager.getAllEntitlements().toList()
            }

        // One clock reading is shared by every entitlement in the filter. For example, expiration
        // 1000 with expirationGraceMs 200 stays valid through now 1200, and notBeforeMs 5000 with
        // notBeforeLeewayMs 300 is accepted from now 4700.
        val now = System.currentTimeMillis()
        return allPages.flatMap {
            it.entitlements
        }.filter {
            // Filter Requirements:
            // 1. Entitlement is not expired (allowing a grace period)
            // 2. Entitlement start time (if exists) is before current time (allowing a leeway)
            // 3. The entitlement is not revoked
            // 4. The entitlement config matches

            val expirationTime = getLatestTimestamp(it)
            val startTime = it.notBeforeMs

            val isNotExpired = expirationTime == null || now <= (expirationTime + expirationGraceMs)
            val isStartTimeValid = startTime == null || now >= (startTime - notBeforeLeewayMs)

            it.revokedAtMs == null && isStartTimeValid && isNotExpired && it.isConfigMatch
        }
    }

    private suspend fun getAllRedemptions(userId: String): List<Redemption> {
        val allPages: List<ListRedemptionResponse> = jwsLayerManager
            .fetchAll(ListRedemptionResponse::class.java, "rs", userId) {
                griffinServiceManager.getAllRedemptions().toList()
            }

        return allPages.flatMap { it.redemptions }
    }

    fun clearCache() {
        // These keys must match the ones passed to fetchAll in getAllEntitlements and
        // getAllRedemptions. Locking on the cache object serializes this edit with other code that
        // synchronizes on it, and apply writes the preferences asynchronously.
        val jwsCache: JwsCache = jwsLayerManager.jwsCache
        val keys = listOf("es", "rs")
        synchronized(jwsCache) {
            var editor: SharedPreferences.Editor = jwsCache.getPreferences().edit()
            for (key in keys) {
                editor = editor.remove(key)
            }
            editor.apply()
        }
    }

    companion object {
        val tierNames = setOf("vip", "premium")
    }
}
