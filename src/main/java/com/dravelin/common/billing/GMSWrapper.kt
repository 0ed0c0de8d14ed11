/*
 * Wraps Play Billing client calls as suspend functions that return only successful results or
 * throw. Each query goes through runCommand, which starts the connection and hands the call to
 * retryGms. retryGms repeats the call with exponential backoff while the response code is
 * retryable, all under one overall timeout, and throws a billing exception if the last response is
 * not OK. A BillingServiceDisconnectedException gets one more full attempt. SKU detail lookups are
 * split into one request per SKU type, while launchBillingFlow runs once on the main dispatcher
 * without the retry path.
 */
package com.dravelin.common.billing

import android.app.Activity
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
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import com.dravelin.common.billing.exceptions.BillingServiceDisconnectedException
import com.dravelin.common.billing.exceptions.toBillingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import com.android.billingclient.api.BillingClient.BillingResponseCode
import kotlin.math.pow
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

// wraps all sort of transact-ish stuff that should be wrapped on our side
internal class GMSWrapper(
    private val billingClient: BillingClient,
    private val connectionManager: ConnectionManager,
    val purchaseUpdated: Flow<PurchaseUpdateResult>,
    private val gmsExecutionParams: GmsExecutionParams
) {

    /**
     * Like the other runCommand-based queries, this returns only when the final response code is
     * OK and throws otherwise.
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
        billingClient.queryPurchasesAsync("inapp")
    }

    suspend fun queryInAppPurchasesHistory(): PurchaseHistoryResult = runCommand(
        getBillingResult = PurchaseHistoryResult::billingResult,
        errorMessage = "could not query inapp purchases history"
    ) {
        billingClient.queryPurchaseHistory("inapp")
    }

    suspend fun querySubscriptions(): PurchasesResult = runCommand(
        getBillingResult = PurchasesResult::billingResult,
        errorMessage = "could not query subscriptions"
    ) {
        billingClient.queryPurchasesAsync("subs")
    }

    suspend fun querySubscriptionsHistory(): PurchaseHistoryResult = runCommand(
        getBillingResult = PurchaseHistoryResult::billingResult,
        errorMessage = "could not query subscriptions history"
    ) {
        billingClient.queryPurchaseHistory("subs")
    }

    // this runs only one request per sku type, but it can run multiple ones if required
    suspend fun querySkuDetails(offers: List<Offer>): List<SkuDetails> {
        // Turns each sealed Offer subtype into its SKU type string; the when is exhaustive, so no
        // null type can come from here.
        val productIdAndOfferType = offers
            .map {
                val offerType = when (it) {
                    is Offer.InApp -> BillingClient.SkuType.INAPP
                    is Offer.Subscription -> BillingClient.SkuType.SUBS
                }
                OfferTypeSkuMapping(offerType, it.offerId)
            }
        // Groups ids by type in order of first appearance, e.g. [InApp a, Subscription s, InApp b]
        // gives {inapp: [a, b], subs: [s]}.
        val skuMapping = productIdAndOfferType.groupBy(
            keySelector = { it.offerType },
            valueTransform = { it.sku }
        )
        // Issues one request per group, so that example makes two calls, and concatenates the
        // results; an empty offers list makes no call and returns an empty list.
        return skuMapping.flatMap { querySkuDetailsForSkuType(it.key, it.value) }
    }

    // this runs only one request in GMS terms, with one sku type
    private suspend fun querySkuDetailsForSkuType(skuType: String?, productIds: List<String>): List<SkuDetails> {
        // Guards the nullable parameter; callers inside this class only ever pass one of the two
        // SKU type constants.
        if (skuType == null) {
            throw IllegalArgumentException("SKU type must be set")
        }
        val params = SkuDetailsParams.newBuilder().setSkusList(ArrayList(productIds)).setType(skuType).build()

        val rawResults = runCommand(
            SkuDetailsResult::billingResult,
            errorMessage = "could not query results for $productIds and $skuType"
        ) {
            billingClient.querySkuDetails(params)
        }
        // Turns a non-OK response into a billing exception whose message names the requested ids
        // and type.
        if (rawResults.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw rawResults.billingResult.toBillingException(
                "Could not query sku details for sku ids $productIds and sku type $skuType"
            )
        }
        // A null details list from the client becomes an empty list.
        return rawResults.skuDetailsList
            ?: listOf()
    }

    // this runs only one request, no matter if it contains multiple skus or not
    suspend fun launchBillingFlow(
        activity: Activity,
        skuDetails: SkuDetails
    ): BillingResult {
        // Runs on the main dispatcher and calls the client once, with no retries, and returns the
        // raw BillingResult without throwing on a non-OK code.
        return withContext(Dispatchers.Main) {
            connectionManager.startConnection()

            // builds the purchase params for the given sku, validating them on the way
            val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            val result = billingClient.launchBillingFlow(activity, billingFlowParams)
            return@withContext result
        }
    }

    suspend fun areSubscriptionsSupported(): Boolean {
        // isFeatureSupported already returns a BillingResult, so the mapper passes it through
        // unchanged.
        val response = runCommand(
            getBillingResult = { it },
            errorMessage = "could not check if s is supported"
        ) {
            billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        }
        return response.responseCode == (BillingClient.BillingResponseCode.OK)
    }

    // runs a command against billing, retrying once if the service disconnects in the middle
    private suspend fun <T : Any> runCommand(
        getBillingResult: (T) -> BillingResult,
        errorMessage: String,
        retryOnDisconnect: Boolean = true,
        command: suspend () -> T
    ): T {
        // Runs again on the recursive retry, so the second attempt starts from a connection
        // request as well.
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
                Timber.tag("גוורפר").d("query disconnected in the middle, retrying")
                // Passes false so that a second disconnect is rethrown instead of recursing again.
                return runCommand(getBillingResult, errorMessage, false, command)
            } else {
                Timber.tag("גוורפר").e(e, "query disconnected in the middle, giving up")
                throw e
            }
        }
    }
}

/**
 * Codes that make retryGms try again; any other code, OK included, ends the loop at once.
 */
val retryableCodes =
    listOf(BillingResponseCode.SERVICE_TIMEOUT, BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.ERROR)

val extendedRetryableCodes =
    listOf(BillingResponseCode.SERVICE_TIMEOUT, BillingResponseCode.SERVICE_DISCONNECTED,
            BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.ERROR, -100)

/** Used as a general wrapper for gms actions */
suspend fun <T : Any> retryGms(
    params: GmsExecutionParams,
    block: suspend () -> T,
    resultMapper: (T) -> BillingResult,
    codes: List<Int>,
    command: String,
): T {
    // Holds the latest attempt so that the final check after the loop can see it.
    var result: T? = null
    try {
        // The timeout covers all tries and backoff delays together, not each try on its own.
        withTimeout(params.timeoutInMs.toLong()) {
            repeat(params.numberOfTries) { tryIndex ->
                result = block()
                // result was assigned on the previous line, so the non-null assertion holds here.
                val code = resultMapper.invoke(result!!)
                if (code.responseCode != BillingResponseCode.OK) {
                    Timber.tag("\u05d2\u05d5\u05d5\u05e8\u05e4\u05e8")
                    Timber.d("Got ${code.responseCode} ${code.debugMessage} while executing query")
                }
                // A code outside the retryable list leaves the whole withTimeout block, stopping
                // further tries.
                if (code.responseCode !in codes) {
                    return@withTimeout
                }

                // Exponential backoff before the next try
                val exponentialDelay = (2.0.pow(tryIndex.toDouble()) * params.initialDelayInMs).toLong()
                delay(exponentialDelay)
            }
        }
    } catch (timeout: TimeoutCancellationException) {
        // Logs the command text and rethrows, so callers still see the timeout as a cancellation
        // exception.
        Timber.tag("\u05d2\u05d5\u05d5\u05e8\u05e4\u05e8")
        Timber.e(timeout, "Got timeout while executing command: $command")
        throw timeout
    }

    // make sure tha last call was successful.
    val queryResult = resultMapper(result!!)
    // This holds the last attempt's code whether the loop stopped early or ran out of tries. If
    // numberOfTries is zero, result stays null and the assertion above throws a
    // NullPointerException before this check is reached.
    if (queryResult.responseCode != BillingResponseCode.OK) {
        throw queryResult.toBillingException(command)
    }
    return result!!
}
