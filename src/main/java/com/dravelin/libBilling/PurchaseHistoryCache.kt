package com.dravelin.libBilling

import android.content.Context
import android.content.SharedPreferences
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.common.billing.BillingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps the ids of the subscriptions the user ever bought (preference "S_H"), for the free-trial
 * eligibility check; refreshed at start and after each purchase.
 */
class PurchaseHistoryCache(
    context: Context,
    private val billingManager: BillingManager,
    private val multiSourceBillingManager: BillingManager,
    private val userCredentialsManager: UserCredentialsManagerCoroutines,
    coroutineScope: CoroutineScope,
) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("purchase_history_cache", Context.MODE_PRIVATE)

    init {
        coroutineScope.launch { refreshInternal() }
    }

    /** Reads the history from the store (every source when signed in); a failure keeps the cache. */
    suspend fun refreshInternal() {
        val manager = if (userCredentialsManager.isLoggedIn()) multiSourceBillingManager else billingManager
        try {
            val history = manager.queryPurchaseHistory().map { it.offerId }.toSet()
            preferences.edit().putStringSet("S_H", history).apply()
        } catch (e: Exception) {
            Timber.tag("PurchaseHistoryCache").w(e, "could not refresh the purchase history")
        }
    }
}
