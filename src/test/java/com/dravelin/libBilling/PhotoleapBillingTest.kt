package com.dravelin.libBilling

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.billing.exceptions.GMSTamperedResponse
import com.dravelin.standins.PlayStore
import com.dravelin.testing.OwnBillingKeys
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoleapBillingTest {
    private val appContext = ApplicationProvider.getApplicationContext<Context>()
    private val keys = OwnBillingKeys()

    /**
     * Opens the weekly plan's purchase sheet, lets [pay] answer it and gives the purchase's result.
     * The purchase starts on the main thread, as the app's screens start it: the sheet opens there
     * and the purchase listens for the store's answer in the same step, before [pay] can answer.
     */
    private fun buyWeekly(billing: PhotoleapBilling, pay: () -> Unit): Result<List<com.dravelin.common.billing.OwnedProduct>> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val weekly = GmsOfferRepository.weeklySubscription.offerId
        val purchase = CoroutineScope(Dispatchers.Main).async { billing.startPurchase(activity, weekly) }
        waitUntil { PlayStore.pendingSku == weekly }
        pay()
        waitUntil { purchase.isCompleted }
        return runBlocking { runCatching { purchase.await().getOrThrow() } }
    }

    @Test
    fun unpaidUntilAPurchaseTurnsPremiumOn() {
        val billing = photoleapBilling(keys.context(appContext))
        assertFalse(runBlocking { billing.isPremium() }.getOrThrow())

        assertEquals(listOf("vip"), buyWeekly(billing) { keys.completePurchase() }.getOrThrow().map { it.productId })
        assertTrue(runBlocking { billing.isPremium() }.getOrThrow())
    }

    @Test
    fun theAppHoldsNoKeyThatPassesAPurchase() {
        val billing = photoleapBilling(appContext)

        val refusal = buyWeekly(billing) { keys.completePurchase() }.exceptionOrNull()
        assertTrue(refusal is GMSTamperedResponse)
        assertFalse(runBlocking { billing.isPremium() }.getOrDefault(false))
    }
}
