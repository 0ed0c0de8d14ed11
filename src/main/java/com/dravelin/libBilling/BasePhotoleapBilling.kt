/*
 * Computes the user's premium status from the products the billing managers report as owned, and
 * wraps pack and subscription offers, purchases, consumption and trial checks in Result values.
 * The premium status is recomputed each time one of the merged event sources emits: purchase
 * events, credential changes or billing manager events. A background collector keeps the latest
 * distinct value in premiumStatus for synchronous reads. Purchases look up the offer in
 * GmsOfferRepository and fetch its details from billingManager. After buying, the code emits a
 * purchase event so the status is re-evaluated, then refreshes the purchase history cache.
 * Logged-in users' products come from the multi-source manager and everyone else's from
 * billingManager.
 */
package com.dravelin.libBilling

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import com.dravelin.auth.UserAccessTokenManager
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.common.billing.BillingManager
import com.dravelin.common.billing.OfferDetails
import com.dravelin.common.billing.OwnedProduct
import com.dravelin.common.billing.exceptions.BillingException
import com.dravelin.common.billing.exceptions.BillingUserCancelledException
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.network.NetworkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

open class BasePhotoleapBilling(
    private val multiSourceBillingManager: BillingManager,
    private val billingManager: BillingManager,
    private val userCredentialsManager: UserCredentialsManagerCoroutines,
    private val networkManager: NetworkManager,
    private val offerConfigurationProvider: OfferConfigurationProvider,
    private val featureFlags: FeatureFlags,
    private val sharedPreferences: SharedPreferences,
    private val context: Context,
    coroutineScope: CoroutineScope,
) {
    /**
     * Premium status, re-evaluated on purchases, login changes and owned products updates.
     */
    val premiumStatusFlow: Flow<PremiumStatus>

    /**
     * The default premium status (Freemium or not premium), without relying on offers.
     */
    private val defaultPremiumStatus: PremiumStatus by lazy {
        // Because of lazy, the flag is read once on first access, and later flag changes don't
        // alter the default.
        val appUsesFreemium = featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.FreemiumCountry)
        if (appUsesFreemium) PremiumStatus.Freemium else PremiumStatus.NotPremium
    }

    /**
     * Has no replay and no buffer. An emit with no active collector is dropped, and otherwise emit
     * suspends until the collectors have taken the value.
     */
    private val purchaseEvents =
        MutableSharedFlow<Unit>()

    /**
     * Merges the events after which the premium status is re-evaluated.
     */
    private val mergedEvents =
        flowOf(
            // A purchase has just been completed.
            purchaseEvents,
            // The user has just logged in or out.
            userCredentialsManager.observeCredentials(),
            // Billing refreshed the list of owned purchases.
            billingManager.events
        ).flattenMerge()

    /**
     * Whether the first status, which is force-refreshed when the network is connected,
     * is still pending.
     */
    private var firstStatusPending = true

    init {
        // The flow is cold, so every collector subscribes to mergedEvents on its own and calls
        // premiumStatus2 for each event. firstStatusPending is shared by all collectors. Only the
        // first event handled by any collector can force a refresh, and only if the network is
        // connected at that moment. The flag is cleared either way, so a first event while offline
        // means no forced refresh later.
        premiumStatusFlow = object : Flow<PremiumStatus> {
            override suspend fun collect(collector: FlowCollector<PremiumStatus>) {
                mergedEvents.collect {
                    val forceRefreshPremiumStatus =
                        firstStatusPending && networkManager.isConnected()
                    firstStatusPending = false

                    // A failed Result is replaced by defaultPremiumStatus, so billing errors reach
                    // collectors as Freemium or NotPremium rather than as exceptions.
                    val result= premiumStatus2(forceRefreshPremiumStatus)
                    val premiumStatusValue = result.getOrElse { defaultPremiumStatus }
                    collector.emit(premiumStatusValue)
                }
            }
        }
    }

    /**
     * Latest collected premium status, without returning a flow.
     * Stays NotPremium until the first status has been collected.
     */
    var premiumStatus: PremiumStatus = PremiumStatus.NotPremium
        private set

    init {
        // Collects in a fresh scope with its own Job, not the constructor's coroutineScope. With
        // no dispatcher in its context, it runs on Dispatchers.Default. This init comes after the
        // premiumStatus initializer, so the NotPremium start value is set before any collected
        // value can overwrite it. distinctUntilChanged skips assignments when consecutive statuses
        // are equal.
        CoroutineScope(Job()).launch {
            premiumStatusFlow.distinctUntilChanged().collect { premiumStatus ->
                this@BasePhotoleapBilling.premiumStatus = premiumStatus
            }
        }
    }

    /**
     * Receives the constructor's coroutineScope, unlike the premium status collector above.
     */
    val purchaseHistoryCache = PurchaseHistoryCache(
        context,
        billingManager, multiSourceBillingManager, userCredentialsManager, coroutineScope
    )

    /**
     * Gets the user currently owned pack, according to the platform.
     * Might not refresh
     */
    open suspend fun getUserOwnedPack(): Result<OwnedPack> = try {
        // Passes false, the same position premiumStatus2 uses for forceRefresh, so cached owned
        // products may be returned.
        val ownedProducts = billingManager.getOwnedProducts(false)
        val ownedPack = ownedProducts.findOwnedPack(GmsOfferRepository.packIds)
        // When no pack is owned, the non-null assertion throws NullPointerException, which the
        // catch turns into a failure.
        Result.success(ownedPack!!)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Tells whether the user currently owns a pack.
     */
    open suspend fun isUserOwnPack(): Result<Boolean> = try {
        val ownedProducts = billingManager.getOwnedProducts(false)
        Result.success(ownedProducts.findOwnedPack(GmsOfferRepository.packIds) != null)
    } catch (e: Exception) {
        Result.failure(e)
    }


    /**
     * Success always carries true, and any exception from consuming becomes a failure.
     */
    open suspend fun consumeOwnedPack(ownedPack: OwnedPack): Result<Boolean> = try {
        billingManager.consumeOwnedProduct(ownedPack.ownedProduct)
        Result.success(true)
    } catch (e: Exception) {
        Result.failure(e)
    }

    open suspend fun getPacksOffers(): Result<List<OfferDetails>> {
        return try{
            val offers = GmsOfferRepository.inAppOffers
            val offersDetails = billingManager.fetchOfferDetails(offers)
            Result.success(offersDetails)
        } catch (e: Exception){
            Timber.tag(TAG).w(e, "error while getting pack offers")
            Result.failure(e)
        }
    }

    open suspend fun getSubscriptionOffers(useLocalVersion: Boolean = true,
                                refreshVariants: Boolean = false): Result<List<OfferDetails>> {
        return try{
            // When refreshVariants is true, defaultOffer is used and useLocalVersion is ignored.
            val offers = if(refreshVariants){
                offerConfigurationProvider.defaultOffer
            } else {
                offerConfigurationProvider.getOfferConfiguration(useLocalVersion, false)
            }

            val subscriptionOffers = offers.offers
            val offersDetails = billingManager.fetchOfferDetails(subscriptionOffers)
            Result.success(offersDetails)
        } catch (e: Exception){
            Timber.tag(TAG).w(e, "error while getting subscription offers")
            Result.failure(e)
        }
    }

    /** The configured subscription offers, with or without a trial. */
    fun getOffers(withTrial: Boolean): VipOfferConfiguration =
        offerConfigurationProvider.getOfferConfiguration(withTrial, false)

    /**
     * Whether a trial is available for one of the subscription offers.
     */
    open suspend fun isTrialAvailable(): Boolean {
        // The stored no_trial_available flag and a Freemium status both rule out a trial before
        // any offer is fetched. The status check reads the cached premiumStatus, which stays
        // NotPremium until the first collected value arrives.
        if (sharedPreferences.getBoolean("no_trial_available", false)) {
            return false
        }
        if (premiumStatus is PremiumStatus.Freemium) {
            return false
        }
        val offersResult = getSubscriptionOffers(true, false)
        if (offersResult.isFailure) {
            return false
        }
        return try {
            // Returns true as soon as one offer is Eligible, checked against the string set stored
            // under S_H in the purchase history cache preferences.
            offersResult.getOrDefault(emptyList()).any { offerDetails ->
                TrialEligibilityChecker.checkEligibility(
                    offerDetails,
                    purchaseHistoryCache.preferences.getStringSet("S_H", null)
                ) is TrialEligibility.Eligible
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "error while checking for trial eligibility")
            false
        }
    }

    /**
     * @return whether the user is premium, wrapped in a Result.
     */
    suspend fun isPremium(): Result<Boolean> {
        // Calls premiumStatus2 directly instead of reading the cached premiumStatus. Freemium maps
        // to false.
        return premiumStatus2().map { it is PremiumStatus.Premium }
    }

    /** Whether the user is premium; false when the status can't be fetched. */
    suspend fun isPremiumUser(): Boolean = isPremium().getOrDefault(false)

    /**
     * Whether the user is premium or freemium; false when the status can't be fetched.
     */
    suspend fun isFreemiumOrPremium(): Boolean {
        return premiumStatus2()
            .map { it is PremiumStatus.Premium || it is PremiumStatus.Freemium }
            .getOrDefault(false)
    }

    open suspend fun premiumStatus2(forceRefresh: Boolean = false): Result<PremiumStatus> {
        // Runs outside the try, so an exception from getOfferConfiguration propagates instead of
        // becoming a failed Result.
        val knownSubscriptionIds = offerConfigurationProvider
            .getOfferConfiguration(false, false)
            .offers
            .map { it.productId }
        return try {
            val ownedProducts = if (userCredentialsManager.isLoggedIn()) {
                multiSourceBillingManager.getOwnedProducts(forceRefresh)
            } else {
                billingManager.getOwnedProducts(forceRefresh)
            }
            Result.success(
                PremiumStatus.statusFrom(
                    ownedProducts,
                    knownSubscriptionIds,
                    defaultPremiumStatus,
                    context.packageName,
                )
            )
        } catch (exception: BillingException) {
            Timber.tag(TAG).e(exception, "premiumStatus() - billing exception")
            Result.failure(exception)
        } catch (exception: UserAccessTokenManager.NotLoggedInException) {
            Timber.tag(TAG).e(exception, "premiumStatus() - user is not logged in")
            Result.success(defaultPremiumStatus)
        } catch (exception: Exception) {
            Timber.tag(TAG).e(exception, "premiumStatus() - general exception")
            Result.failure(exception)
        }
    }

    /**
     * @return a Boolean indicating the user premium status, wrapped in a Result.
     */
    suspend fun restorePurchase(): Result<Boolean> {
        // With no buffer, this suspends until every active premiumStatusFlow collector has
        // received the event. The returned value is then computed separately, without forcing a
        // refresh.
        purchaseEvents.emit(Unit)

        return premiumStatus2(false)
            .map { premiumStatus -> premiumStatus is PremiumStatus.Premium }
    }

    /**
     * Starts the purchase process of the given product on Google Play.
     */
    open suspend fun startPurchase(
        activity: ComponentActivity,
        productIdentifier: String,
        orThrow: Boolean = false
    ): Result<List<OwnedProduct>> {
        try {
            // first throws NoSuchElementException for an unknown identifier. Neither catch below
            // handles that type, so it propagates to the caller.
            val productToBuy = GmsOfferRepository.offers.first {
                it.offerId == productIdentifier
            }
            val productOfferDetails = billingManager
                .fetchOfferDetails(listOf(productToBuy))
                .first { it.offerId == productIdentifier }

            val ownedProducts = billingManager.purchase(productOfferDetails, activity)

            // An empty list means nothing was bought, so no re-evaluation is triggered. The
            // history cache is refreshed in both cases.
            if (ownedProducts.isNotEmpty()) {
                purchaseEvents.emit(Unit)
            }

            purchaseHistoryCache.refreshInternal()
            return Result.success(ownedProducts)
        } catch (exception: BillingException) {
            // Cancellation is reported as success with an empty list, so callers can tell it apart
            // from a real billing failure.
            if (exception is BillingUserCancelledException) {
                return Result.success(emptyList())
            }
            return Result.failure(exception)
        } catch (exception: IllegalStateException) {
            // Forces a refresh of owned products and discards the result, then retries once. The
            // retry passes orThrow = true, so a second IllegalStateException returns a failure
            // instead of looping. An exception thrown by this refresh itself propagates.
            billingManager.getOwnedProducts(true)
            if (orThrow) {
                return Result.failure(exception)
            } else {
                return startPurchaseOrThrow(activity, productIdentifier)
            }
        }
    }

    suspend fun startPurchaseOrThrow(
        activity: ComponentActivity,
        productIdentifier: String,
    ): Result<List<OwnedProduct>> = startPurchase(activity, productIdentifier, true)

    /**
     * Starts the purchase of the configured offer matching the given billing period.
     */
    suspend fun startPurchaseWithBillingPeriod(
        activity: ComponentActivity,
        billingPeriod: BillingPeriod,
        useLocalVersion: Boolean,
        refreshVariants: Boolean,
    ): Result<List<OwnedProduct>> {
        // A missing offer for the billing period is returned as a failed Result rather than
        // thrown. For example, if offerFor finds no match for a period, the failure names that
        // period and startPurchase is never called.
        val offer = offerConfigurationProvider
            .getOfferConfiguration(useLocalVersion, refreshVariants)
            .offerFor(billingPeriod)
            ?: return Result.failure(
                IllegalStateException("${billingPeriod.name} purchase started but no matching offer available.")
            )
        return startPurchase(activity, offer.offerId)
    }

    companion object {
        private const val TAG = "com.dravelin.libBilling.PhotoleapBilling"
    }
}
