/*
 * Implements billing on top of GMSWrapper: it queries owned purchases, launches purchase flows,
 * consumes one-time items and turns store SKU details into OfferDetails. Each raw Purchase goes
 * through validatePurchase, which fetches SKU details and works out pending and grace windows from
 * the purchase time. It then goes to PurchaseVerifier and finally to toOwnedProduct, which
 * resolves the productId through OfferRepository. The changes flow merges store purchase updates
 * with a local signal sent after a successful consume. Any store call that returns a non-OK
 * response code is turned into a billing exception by toBillingException.
 */
package com.dravelin.common.billing

import androidx.activity.ComponentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.dravelin.common.billing.exceptions.BillingItemAlreadyOwnedException
import com.dravelin.common.billing.exceptions.BillingItemNotOwnedException
import com.dravelin.common.billing.exceptions.BillingItemUnavailableException
import com.dravelin.common.billing.exceptions.BillingUnavailableException
import com.dravelin.common.billing.exceptions.PendingGracePeriodExceeded
import com.dravelin.common.billing.exceptions.toBillingException
import com.dravelin.common.billing.verification.PurchaseInformation
import com.dravelin.common.billing.verification.PurchaseVerifier
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import timber.log.Timber

@ExperimentalCoroutinesApi
internal class BillingManagerImpl(
        private val gmsWrapper: GMSWrapper,
        private val purchaseVerifier: PurchaseVerifier,
        private val offerRepository: OfferRepository,
        private val pendingPeriodMillis: Long,
        private val gracePeriodMillis: Long,
) : BillingManager, OtpConsumer {

    /**
     * Local change signal with room for one buffered emission and DROP_OLDEST overflow, so emit in
     * consumePurchase never suspends.
     */
    private val mutableEvents = MutableSharedFlow<Unit>(
            extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // For now, we do not have any events.
    override val events: Flow<BillingEvent> = MutableSharedFlow<BillingEvent>().asSharedFlow()

    /**
     * Emits Unit whenever the store reports a purchase update or a consume succeeds; the map drops
     * the payload so both sources share one element type.
     */
    val changes: Flow<Unit> = merge(
            gmsWrapper.purchaseUpdated,
            mutableEvents,
    ).map {}

    /**
     * Only subscription history is queried. A non-OK response throws, a null record list gives an
     * empty result, and only each record's first SKU becomes its offerId.
     */
    override suspend fun queryPurchaseHistory(): List<PurchaseHistoryRecord> {
        val querySubscriptionsHistory = gmsWrapper.querySubscriptionsHistory()

        if (querySubscriptionsHistory.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw querySubscriptionsHistory.billingResult.toBillingException("Failed query history.")
        }

        return (querySubscriptionsHistory.purchaseHistoryRecordList ?: listOf()).map { record ->
            PurchaseHistoryRecord(
                    offerId = record.skus.first(),
                    purchaseTime = record.purchaseTime,
                    purchaseToken = record.purchaseToken
            )
        }

    }

    /**
     * Both queries run concurrently inside coroutineScope. If either one fails, the other is
     * cancelled and the exception propagates to the caller.
     */
    private suspend fun getGMSPurchases(): GMSPurchases = coroutineScope {
        val subscriptions = async {
            gmsWrapper.querySubscriptions()
        }

        val inApp = async {
            gmsWrapper.queryInAppPurchases()
        }

        GMSPurchases(inApp.await(), subscriptions.await()).also {
            Timber.tag("\ua006")
            Timber.d("GP: %s", it)
        }
    }

    /**
     * Concatenates in-app and subscription purchases, treating a null list as empty, and returns
     * only those that pass validation; validateAndMapPurchases decides when failures are thrown.
     */
    override suspend fun getOwnedProducts(forceReload: Boolean): List<OwnedProduct> {
        return getGMSPurchases()
            .let { purchases ->
                val inapp = purchases.inappPurchases.purchasesList ?: emptyList()
                val subscriptions = purchases.subscriptionPurchases.purchasesList ?: emptyList()

                val ownedProducts = inapp + subscriptions

                validateAndMapPurchases(ownedProducts)
            }
    }

    /**
     * Refuses to start if any currently owned purchase already has this offer's SKU as its first
     * SKU.
     */
    override suspend fun purchase(offerDetails: OfferDetails, activity: ComponentActivity): List<OwnedProduct> {
        if (!isValidCallToLaunchBillingFlow(offerDetails)) {
            throw BillingItemAlreadyOwnedException("Already owned.")
        }
        val offerId = offerDetails.offerId
        // Null when the offer is unknown to OfferRepository or the store returns no details for
        // it.
        val skuDetails = getSkuDetailsByOfferId(offerId)
                ?: throw BillingItemUnavailableException("Couldn't find s: $offerId")

        gmsWrapper.launchBillingFlow(activity, skuDetails).let { billingResult ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK)
                throw billingResult.toBillingException("Failed launching flow.")
        }

        // Ends at the first purchase update that either names this offer or carries no purchases.
        // The empty case lets results that come without purchases, such as failures, finish the
        // wait instead of hanging.
        return gmsWrapper.purchaseUpdated
                .filter { purchaseResult ->
                    // Results without purchases are passed on as well.
                    val purchases = purchaseResult.purchases
                    purchases.isNullOrEmpty() || purchases.any { purchase ->
                        purchase.skus.first() == offerDetails.offerId
                    }
                }
                .take(1)
                .map { purchaseResult ->
                    if (purchaseResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK)
                        throw purchaseResult.billingResult.toBillingException("P failed")

                    validateAndMapPurchases(purchaseResult.purchases ?: listOf())
                }
                .first()
    }

    /**
     * BillingUnavailableException maps to UNAVAILABLE and any other exception to UNKNOWN, so this
     * method does not let exceptions escape.
     */
    override suspend fun checkAvailability(): BillingAvailabilityStatus {
        return try {
            // areSubscriptionsSupported is the API used to check availability.
            if (gmsWrapper.areSubscriptionsSupported()) BillingAvailabilityStatus.AVAILABLE else BillingAvailabilityStatus.UNAVAILABLE
        } catch (e: Exception) {
            when (e) {
                is BillingUnavailableException -> BillingAvailabilityStatus.UNAVAILABLE
                else -> BillingAvailabilityStatus.UNKNOWN
            }
        }
    }

    /**
     * Consumes every in-app purchase the store currently reports, and throws if there are none.
     * consumePurchase silently skips any whose SKU is not an InApp offer.
     */
    override suspend fun consumeOtp() {
        gmsWrapper.queryInAppPurchases().let { purchasesResult ->
            if (purchasesResult.purchasesList.isNullOrEmpty()) {
                throw IllegalStateException("No object to consume.")
            }

            purchasesResult.purchasesList!!
        }.forEach { purchase ->
            consumePurchase(purchase)
        }
    }

    /**
     * The returned SKU set must equal the requested offerId set, ignoring order and duplicates.
     * For example, asking for [a, b] and receiving only a throws IllegalStateException.
     */
    override suspend fun fetchOfferDetails(offers: List<Offer>): List<OfferDetails> {
        return gmsWrapper.querySkuDetails(offers)
                .also {
                    val offersSet = offers.map { it.offerId }.toSet()
                    val offerDetailsSet = it.map { it.sku }.toSet()
                    if (offersSet != offerDetailsSet) {
                        throw IllegalStateException("Size of o: $offersSet is different from od: $offerDetailsSet, Asked for o $offers but got $it")
                    }
                }
                .map {
                    // Anything not typed INAPP is mapped to subscription details, carrying the
                    // intro, trial and billing-period fields.
                    if (it.type == BillingClient.SkuType.INAPP) {
                        OfferDetails.GmsInAppDetails(
                                offerId = it.sku,
                                priceAmountMicros = it.priceAmountMicros,
                                priceCurrencyCode = it.priceCurrencyCode,
                                originalPriceAmountMicros = it.originalPriceAmountMicros,
                        )
                    } else {
                        OfferDetails.GmsSubscriptionDetails(
                                offerId = it.sku,
                                introductoryPriceAmountMicros = it.introductoryPriceAmountMicros,
                                introductoryPricePeriod = it.introductoryPricePeriod,
                                priceAmountMicros = it.priceAmountMicros,
                                originalPriceAmountMicros = it.originalPriceAmountMicros,
                                priceCurrencyCode = it.priceCurrencyCode,
                                subscriptionPeriod = it.subscriptionPeriod,
                                freeTrialPeriod = it.freeTrialPeriod,
                        )
                    }

                }
                .also {
                    Timber.tag("\ua006")
                    Timber.d("results for o's=%s are=%s", offers, it)
                }
    }

    /**
     * Only GMS-sourced products are accepted. The product is matched by orderId against the
     * current in-app purchases, and no match throws BillingItemNotOwnedException.
     */
    override suspend fun consumeOwnedProduct(product: OwnedProduct) {
        val gmsSource = product.source as? OwnedProductSource.GMS
                ?: throw IllegalStateException("GMS p source was expected. p: $product")
        val purchase = gmsWrapper.queryInAppPurchases()
                .purchasesList
                .firstOrNull { purchase ->
                    purchase.orderId == gmsSource.orderId
                }

        when (purchase) {
            null -> throw BillingItemNotOwnedException("No p registry was found for the given op: ${product.productId}")
            else -> consumePurchase(purchase)
        }
    }

    /**
     * Steps run in order: check that the offer is InApp, consume by purchase token (throwing on
     * non-OK), then validate and send the change signal.
     */
    suspend fun consumePurchase(purchase: Purchase) {
        Timber.tag("\ua006")
        Timber.d("consume P start: ${purchase.orderId}")
        // An unknown SKU makes findOffer yield null, which also falls into the run block, so
        // unknown and non-InApp SKUs both return without consuming.
        offerRepository.findOffer(purchase.skus.first())
                .takeIf { it is Offer.InApp } ?: run {
            Timber.tag("\ua006")
            Timber.w("Can't consume s (id: ${purchase.skus.first()}) which isn't OTP.")
            return
        }

        gmsWrapper.consumeInAppPurchase(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
            .also {
                if (it.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    throw it.billingResult.toBillingException("Could not consume p $purchase")
                }
            }

        // The offer must still resolve here because toOwnedProduct dereferences it with !!.
        checkNotNull(offerRepository.findOffer(purchase.skus.first()))

        // Validation runs after the store consume. If it throws, no change signal is sent even
        // though consumption already happened.
        validateAndMapPurchase(purchase)?.let {
            Timber.tag("\ua006")
            Timber.d("consume P success: ${purchase.orderId}")
            mutableEvents.emit(Unit)
        }
    }

    /**
     * Returns the first SKU details the store gives for this offer, or null if the offer is
     * unknown or the store returns nothing.
     */
    suspend fun getSkuDetailsByOfferId(offerId: String): SkuDetails? {
        return offerRepository.findOffer(offerId)?.let { offer ->
            gmsWrapper.querySkuDetails(listOf(offer)).getOrNull(0)
        }
    }

    /**
     * Compares only the first SKU of each purchase and does not check purchase state, so any
     * purchase the store returns for this offer blocks the flow.
     */
    suspend fun isValidCallToLaunchBillingFlow(offerDetails: OfferDetails): Boolean {
        val ownedProducts = getGMSPurchases().let { purchases ->
            (purchases.inappPurchases.purchasesList ?: emptyList()) +
                    (purchases.subscriptionPurchases.purchasesList ?: emptyList())
        }

        ownedProducts.firstOrNull { purchase ->
            purchase.skus.first() == offerDetails.offerId
        }?.let { purchase ->
            Timber.tag("\ua006")
            Timber.w(
                    "Can't launch flow with o id: %s because user already owns o: %s",
                    offerDetails.offerId, purchase
            )
            return false
        }
        return true
    }

    /**
     * The purchase's first SKU must be a known offer, or the !! throws. The free-trial and intro
     * fields are null when the verifier response or its payload is absent. A null orderId becomes
     * an empty string.
     */
    fun toOwnedProduct(purchase: Purchase, information: PurchaseInformation): OwnedProduct {
        val productId = offerRepository.findOffer(purchase.skus.first())!!.productId

        val isFreeTrial = information.validatricksResponse?.payload?.isFreeTrial
        val introOfferUntilSeconds = information.validatricksResponse?.payload?.introOfferUntilSeconds

        return OwnedProduct.NonTimed(
                productId,
                information.ownershipSource,
                OwnedProductSource.GMS(
                        purchase.purchaseToken,
                        purchase.orderId.orEmpty(),
                        isAcknowledged = purchase.isAcknowledged,
                        isFreeTrial = isFreeTrial,
                        introOfferUntilSeconds = introOfferUntilSeconds
                )
        )
    }

    /**
     * Any failure is logged and rethrown unchanged, so callers decide whether it is fatal.
     */
    suspend fun validateAndMapPurchase(purchase: Purchase) = try {
        validatePurchase(purchase).let { information ->
            toOwnedProduct(purchase, information)
        }
    } catch (e: Exception) {
        Timber.tag("\ua006")
        Timber.e(e, "Got exception in mapping o to op")
        throw e
    }

    /**
     * Partial success wins: if at least one purchase maps, other errors are dropped. Only when
     * nothing maps and a non-grace error occurred is the first such error thrown. For example,
     * [ok, bad] returns [ok]; [bad1, bad2] throws bad1's error; [] returns [].
     */
    suspend fun validateAndMapPurchases(purchases: List<Purchase>): List<OwnedProduct> {
        val ownedProducts = mutableListOf<OwnedProduct>()
        val exceptions = mutableListOf<Exception>()
        purchases.forEach { purchase ->
            try {
                validateAndMapPurchase(purchase)?.let { ownedProduct ->
                    ownedProducts.add(ownedProduct)
                }
            } catch (exception: Exception) {
                when (exception) {
                    is PendingGracePeriodExceeded -> {
                        Timber.tag("\ua006")
                        Timber.e(
                                exception,
                                "s ${purchase.skus.first()} at time ${purchase.purchaseTime} grace ended"
                        )
                    }
                    else -> exceptions.add(exception)
                }
            }
        }

        if (ownedProducts.isEmpty() && exceptions.isNotEmpty()) {
            throw exceptions.first()
        } else {
            return ownedProducts
        }
    }

    /**
     * Failing to fetch SKU details is not fatal, and verification continues with null details.
     */
    suspend fun validatePurchase(purchase: Purchase): PurchaseInformation {
        val skuDetails = try {
            getSkuDetailsByOfferId(purchase.skus.first())
        } catch (e: Exception) {
            Timber.tag("\ua006")
            Timber.e(
                    e,
                    "Failed getting s details before v. Continue v as it's not mandatory. p: ${purchase.orderId}"
            )
            null
        }

        val now = System.currentTimeMillis()

        // A zero purchase time is only logged, not rejected; the windows below are then measured
        // from the epoch.
        if (purchase.purchaseTime == 0L) {
            Timber.tag("\ua006")
            Timber.w(
                    "P time is 0 for s %s pt %s with state %s and o %s",
                    purchase.skus.first(), purchase.purchaseToken,
                    purchase.purchaseState, purchase.orderId
            )
        }

        // Both bounds are inclusive. With purchaseTime 1000 and pendingPeriodMillis 500, now 1500
        // is inside the pending period and now 1501 is not. The verifier receives both flags and
        // decides what they mean.
        val inPendingPeriod = purchase.purchaseTime + pendingPeriodMillis >= now
        val inGracePeriod = purchase.purchaseTime + gracePeriodMillis >= now

        return purchaseVerifier.verifyPurchase(purchase, skuDetails, inPendingPeriod, inGracePeriod)
    }
}
