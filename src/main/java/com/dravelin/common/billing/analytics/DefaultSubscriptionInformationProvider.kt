/*
 * Keeps a cached list of the user's owned billing products and answers subscription questions from
 * it. On construction it merges auth-state changes with billing events, and each emission checks
 * billing availability and then publishes either an empty list or the owned products into a state
 * flow. Until something is published the state is UnInitialized, and every query waits in
 * getCurrentProducts for an Initialized value.
 */
package com.dravelin.common.billing.analytics

import com.dravelin.common.billing.BillingAvailabilityStatus
import com.dravelin.common.billing.BillingManager
import com.dravelin.common.billing.OwnedProduct
import com.dravelin.common.billing.OwnedProductSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class DefaultSubscriptionInformationProvider(
        private val billingManager: BillingManager,
        notifier: AuthStateNotifier
) {

    /**
     * Each emitted auth state only triggers a refresh; the LoggedIn or LoggedOut value itself is
     * never inspected.
     */
    interface AuthStateNotifier {
        enum class AuthState {
            LoggedIn, LoggedOut
        }

        fun authState(): Flow<AuthState>
    }

    sealed class GetProductsResult {
        object UnInitialized : GetProductsResult()
        data class Initialized(val products: List<OwnedProduct>) : GetProductsResult()
    }

    private val productsState = MutableStateFlow<GetProductsResult>(GetProductsResult.UnInitialized)

    init {
        notifier.authState()

        // With no events there is nothing to trigger a refresh, so an empty list is published at
        // once to keep readers from waiting forever.
        if (billingManager.events == null) {
            Timber.tag(TAG).e("Something went wrong! it shouldn't be null!")
            productsState.value = GetProductsResult.Initialized(  emptyList() )
        } else {
            // Refresh the owned products on every auth state change or billing update
            merge(notifier.authState(), billingManager.events)
                .filterNotNull()
                .onEach {
                    try {
                        val billingAvailability = billingManager.checkAvailability()
                        // Any status other than AVAILABLE publishes an empty list, which makes
                        // isSubscriber return false.
                        if (billingAvailability != BillingAvailabilityStatus.AVAILABLE) {
                            productsState.emit(GetProductsResult.Initialized(emptyList()))
                            return@onEach
                        }
                    val products = billingManager.getOwnedProducts(false)
                        productsState.emit(GetProductsResult.Initialized(products))
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e, "Failed to refresh owned products")
                        // A failure keeps the last known list, or yields an empty list when there is
                        // none yet, so waiting callers never hang on an error.
                        if (productsState.value !is GetProductsResult.Initialized) {
                            productsState.emit(GetProductsResult.Initialized(emptyList()))
                        }
                    }
                }.launchIn(CoroutineScope(Dispatchers.Default))
        }
    }

    suspend fun isSubscriber(): Boolean {
        // Example: a Griffin redemption id "r1" with no GMS product gives true. A first GMS token
        // of "" with no Griffin id gives false, even if a later GMS product has a token.
        return !subscriptionId().isNullOrEmpty() || !webSubscriptionId().isNullOrEmpty()
    }

    suspend fun getCurrentProducts(): List<OwnedProduct> {
        // A state flow replays its latest value, so this returns the last published list without
        // waiting for a new refresh.
        val result: GetProductsResult.Initialized = productsState
                .filterIsInstance<GetProductsResult.Initialized>()
                .first()
        return result.products
    }

    suspend fun subscriptionId(): String? {
        return getCurrentProducts()
                .filter { it.source is OwnedProductSource.GMS }
                .map { (it.source as OwnedProductSource.GMS).purchaseToken }
                .firstOrNull()
    }

    suspend fun webSubscriptionId(): String? {
        return getCurrentProducts()
                .filter { it.source is OwnedProductSource.Griffin }
                .mapNotNull { (it.source as OwnedProductSource.Griffin).redemptionId }
                .firstOrNull()
    }

    companion object {
        private const val TAG = "DefaultSubscriptionInformationProvider"
    }
}
