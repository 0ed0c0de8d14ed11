package com.dravelin.common.billing

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.b
import com.android.billingclient.api.c
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import com.google.android.gms.internal.play_billing.zzu
import com.dravelin.common.billing.exceptions.BillingServiceDisconnectedException
import com.dravelin.common.billing.exceptions.toBillingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

// wraps all sort of transact-ish stuff that should be wrapped on our side
internal class GMSWrapper(
    private val billingClient: BillingClient,
    private val connectionManager: ConnectionManager,
    private val purchaseUpdated: Flow<PurchaseUpdateResult>,
    private val gmsExecutionParams: GmsExecutionParams
) {

    /**
     * Consuming goes through runCommand, so it gets the same connection start and single
     * disconnect retry as the queries.
     */
    suspend fun consumeInAppPurchase(consumeParams: ConsumeParams): ConsumeResult = runCommand(
        getBillingResult = ConsumeResult::billingResult,
        errorMessage = "could not consume inapp purchase"
    ) {
        billingClient.consumePurchase(consumeParams)
    }

    suspend fun queryInAppPurchases(): PurchasesResult = runCommand(
        getBillingResult = PurchasesResult::billingResult,
        errorMessage = "could not query inapp purchases"
    ) {
        // "inapp" is the same value as BillingClient.SkuType.INAPP, used in querySkuDetails.
        billingClient.c("inapp")
    }

    suspend fun queryInAppPurchasesHistory(): PurchaseHistoryResult = runCommand(
        getBillingResult = PurchaseHistoryResult::billingResult,
        errorMessage = "could not query inapp purchases history"
    ) {
        billingClient.b("inapp")
    }

    suspend fun querySubscriptions(): PurchasesResult = runCommand(
        getBillingResult = PurchasesResult::billingResult,
        errorMessage = "could not query subscriptions"
    ) {
        // "subs" is the same value as BillingClient.SkuType.SUBS.
        billingClient.c("subs")
    }

    suspend fun querySubscriptionsHistory(): PurchaseHistoryResult = runCommand(
        getBillingResult = PurchaseHistoryResult::billingResult,
        errorMessage = "could not query subscriptions history"
    ) {
        billingClient.b("subs")
    }

    // this runs only one request per sku type, but it can run multiple ones if required
    suspend fun querySkuDetails(offers: List<Offer>): List<SkuDetails> {
        val productIdAndOfferType = offers
            .map {
                // This when has no else branch, so a new Offer subtype will not compile until it
                // is mapped here.
                val offerType = when (it) {
                    is Offer.InApp -> BillingClient.SkuType.INAPP
                    is Offer.Subscription -> BillingClient.SkuType.SUBS
                }
                OfferTypeSkuMapping(offerType, it.offerId)
            }
        val skuMapping = productIdAndOfferType.groupBy(
            keySelector = { it.offerType },
            valueTransform = { it.sku }
        )
        // One request per sku type, with results concatenated in the order each type first
        // appears. For example, [InApp a, Subscription b, InApp c] makes two requests: inapp [a,
        // c], then subs [b].
        return skuMapping.flatMap { querySkuDetailsForSkuType(it.key, it.value) }
    }

    // this runs only one request in GMS terms, with one sku type
    private suspend fun querySkuDetailsForSkuType(skuType: String?, productIds: List<String>): List<SkuDetails> {
        val builder = SkuDetailsParams.Builder(null)
        builder.a = ArrayList(productIds)
        // A null type throws before any connection or billing call is made.
        if (skuType == null) {
            throw IllegalArgumentException("SKU type must be set")
        }
        val params = SkuDetailsParams()
        params.a = skuType
        params.b = builder.a

        val rawResults = runCommand(
            SkuDetailsResult::billingResult,
            errorMessage = "could not query results for $productIds and $skuType"
        ) {
            billingClient.querySkuDetails(params)
        }
        // A non-OK response code becomes a billing exception instead of an empty list, so callers
        // can tell failure from "no such skus".
        if (rawResults.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw rawResults.billingResult.toBillingException(
                "Could not query sku details for sku ids ${params.b} and sku type ${params.a}"
            )
        }
        // A null details list on an OK response is returned as an empty list.
        return rawResults.skuDetailsList
            ?: listOf()
    }

    // this runs only one request, no matter if it contains multiple skus or not
    suspend fun launchBillingFlow(
        activity: Activity,
        skuDetails: SkuDetails
    ): BillingResult {
        // The purchase flow shows UI over the activity, so it runs on the main dispatcher.
        return withContext(Dispatchers.Main) {
            // The connection is started directly rather than through runCommand, so a disconnect
            // here gets neither retryGms nor the one-time retry.
            connectionManager.startConnection()

            // builds the purchase params for the given sku, validating them on the way
            val builder = BillingFlowParams.Builder(null)
            // The list always holds exactly the one given sku.
            val skuDetailsList = ArrayList<SkuDetails>()
            skuDetailsList.add(skuDetails)
            builder.a = skuDetailsList
            val hasSkuDetails = skuDetailsList.isNotEmpty()
            if (!hasSkuDetails) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            if (!hasSkuDetails) {
                throw NullPointerException()
            }
            if (builder.a.contains(null)) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
            if (builder.a.size > 1) {
                val firstSkuDetails = builder.a[0]
                val skuType = firstSkuDetails.e()
                for (otherSkuDetails in builder.a) {
                    if (skuType != "play_pass_subs" && otherSkuDetails.e() != "play_pass_subs"
                        && skuType != otherSkuDetails.e()
                    ) {
                        throw IllegalArgumentException("SKUs should have the same type.")
                    }
                }
                val packageName = firstSkuDetails.f()
                for (otherSkuDetails in builder.a) {
                    if (skuType != "play_pass_subs" && otherSkuDetails.e() != "play_pass_subs"
                        && packageName != otherSkuDetails.f()
                    ) {
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                }
            }
            val billingFlowParams = BillingFlowParams(null)
            billingFlowParams.a = hasSkuDetails && builder.a[0].f().isNotEmpty()
            billingFlowParams.b = null
            billingFlowParams.c = null
            val subscriptionUpdateBuilder = builder.b
            val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
            val hasOriginalExternalTransactionId = !TextUtils.isEmpty(null)
            if (hasOldPurchase && hasOriginalExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            if (!subscriptionUpdateBuilder.a && !hasOldPurchase && !hasOriginalExternalTransactionId) {
                throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
            }
            val updateSubscriptionParams = BillingFlowParams.SubscriptionUpdateParams(null)
            updateSubscriptionParams.a = null
            updateSubscriptionParams.b = 0
            billingFlowParams.d = updateSubscriptionParams
            // This stores a copy, so later changes to builder.a do not reach the launched params.
            billingFlowParams.f = if (builder.a != null) ArrayList(builder.a) else ArrayList()
            billingFlowParams.g = false
            billingFlowParams.e = zzu.i()
            val result = billingClient.launchBillingFlow(activity, billingFlowParams)
            return@withContext result
        }
    }

    suspend fun areSubscriptionsSupported(): Boolean {
        val response = runCommand(
            getBillingResult = { it },
            errorMessage = "could not check if s is supported"
        ) {
            billingClient.c()
        }
        // Any code other than OK counts as unsupported. A disconnect that persists after the retry
        // throws instead of returning false.
        return response.responseCode == (BillingClient.BillingResponseCode.OK)
    }

    // runs a command against billing, retrying once if the service disconnects in the middle
    private suspend fun <T> runCommand(
        getBillingResult: (T) -> BillingResult,
        errorMessage: String,
        retryOnDisconnect: Boolean = true,
        command: suspend () -> T
    ): T {
        // The connection is ensured before every command, including the retry after a disconnect.
        connectionManager.startConnection()
        try {
            return retryGms(
                gmsExecutionParams,
                command,
                getBillingResult,
                retryableCodes,
                errorMessage
            )
        } catch (e: BillingServiceDisconnectedException) {
            if (retryOnDisconnect) {
                Timber.tag("גוורפר").h("query disconnected in the middle, retrying")
                // The retry passes false, so there is at most one retry. A second disconnect is
                // rethrown to the caller. The recursive call also runs startConnection again
                // before the command.
                return runCommand(getBillingResult, errorMessage, false, command)
            } else {
                Timber.tag("גוורפר").e(e, "query disconnected in the middle, giving up")
                throw e
            }
        }
    }
}
