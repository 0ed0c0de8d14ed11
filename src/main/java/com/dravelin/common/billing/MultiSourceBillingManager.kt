/*
 * Combines a GMS billing manager and a Griffin owned-products source behind one BillingManager.
 * Purchases, offer lookups, purchase history and availability go to the GMS manager alone. Owned
 * products are requested from both sources at once. OTP consumption is attempted on both. Griffin
 * is reached only when the AuthDetailsProvider returns non-null credentials. Change signals from
 * the GMS manager and a local shared flow are merged into one Unit event stream.
 */
package com.dravelin.common.billing

import androidx.activity.ComponentActivity
import com.dravelin.common.billing.AuthDetailsProvider.FortressCredentials
import com.dravelin.common.billing.griffin.GriffinOwnedProductsManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import timber.log.Timber

@ExperimentalCoroutinesApi
class MultiSourceBillingManager internal constructor(
    private val gmsBillingManager: BillingManager,
    private val griffinOwnedProductsManager: GriffinOwnedProductsManager,
    private val authDetailsProvider: AuthDetailsProvider
) : BillingManager, OtpConsumer {

    private val billingEvents: Flow<BillingEvent> = MutableSharedFlow<BillingEvent>().asSharedFlow()

    override suspend fun purchase(
        offerDetails: OfferDetails,
        activity: ComponentActivity
    ): List<OwnedProduct> {
        return gmsBillingManager.purchase(offerDetails, activity)
    }

    /**
     * Holds at most one pending signal beyond what subscribers have taken; a newer emit replaces
     * an unread older one instead of suspending the emitter.
     */
    private val sharedEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Payloads are mapped to Unit, so collectors only learn that something changed, not what.
     */
    private val eventSignals = merge(
        (gmsBillingManager as BillingManagerImpl).changes,
        sharedEvents
    ).map { }

    override val events: Flow<Unit> = eventSignals

    override suspend fun fetchOfferDetails(offerName: List<Offer>): List<OfferDetails> {
        return gmsBillingManager.fetchOfferDetails(offerName)
    }


    override suspend fun queryPurchaseHistory(): List<PurchaseHistoryRecord> =
        gmsBillingManager.queryPurchaseHistory()

    override suspend fun getOwnedProducts(forceReload: Boolean): List<OwnedProduct> {
        // The first non-empty result from either source wins
        return try {
            // Both sources run concurrently. first() cancels the flow, and with it the slower
            // launch, as soon as a non-empty list arrives. For example, if GMS returns [] and
            // Griffin returns [p], the empty list is filtered out and [p] is returned.
            channelFlow {
                launch {
                    val products = gmsBillingManager.getOwnedProducts(forceReload)
                    send(products)
                }
                launch {
                    val credentials = authDetailsProvider.getUserCredentials()
                    val fortressProducts =
                        ownedProductsGriffinAsync(credentials, forceReload)
                    send(fortressProducts)
                }
            }
                .filterNotNull()
                .filterNot { it.isEmpty() }
                .first()
        } catch (ignored: NoSuchElementException) {
            // Reached when both sources delivered empty lists and the flow completed with no
            // match. Other exceptions from either source are not caught here.
            emptyList()
        }
    }

    override suspend fun checkAvailability(): BillingAvailabilityStatus =
        gmsBillingManager.checkAvailability()

    override suspend fun consumeOtp() {
        // supervisorScope stops one failing launch from cancelling the other, and it waits for
        // both to finish before returning.
        supervisorScope {
            launch {
                if (gmsBillingManager is OtpConsumer) {
                    try {
                        gmsBillingManager.consumeOtp()
                    } catch (ex: Exception) {
                        Timber.e(ex, "Could not consume GMS OTP")
                    }
                }
            }
            launch {
                try {
                    // A failure while fetching credentials is logged as a Fortress failure, and
                    // GMS consumption keeps running.
                    val credentials = authDetailsProvider.getUserCredentials()
                    consumeFortress(credentials)
                } catch (ex: Exception) {
                    Timber.e(ex, "Could not consume Fortress OTP")
                }
            }
        }
    }

    override suspend fun consumeOwnedProduct(product: OwnedProduct) {
        try {
            gmsBillingManager.consumeOwnedProduct(product)
        } catch (ex: Exception) {
            Timber.e(ex, "Could not consume p")
            // Unlike OTP consumption, a failure here is logged and then rethrown to the caller;
            // only the GMS manager is asked to consume.
            throw  ex
        }
    }

    private suspend fun consumeFortress(fortressCredentials: FortressCredentials?) {
        try {
            // The credentials only decide whether the call happens; they are not passed to
            // Griffin.
            if (fortressCredentials != null) {
                griffinOwnedProductsManager.consumeOtp()
            }
        } catch (ex: Exception) {
            Timber.e(ex, "Could not consume Griffin OTP")
        }
    }

    private suspend fun ownedProductsGriffinAsync(
        credentials: FortressCredentials?,
        forceReload: Boolean
    ): List<OwnedProduct> {
        // Null credentials yield an empty list without touching Griffin. With forceReload,
        // Griffin's cache is cleared before the read.
        return credentials?.let {
            if (forceReload) griffinOwnedProductsManager.clearCache()
            griffinOwnedProductsManager.getOwnedProducts()
        } ?: emptyList()
    }
}
