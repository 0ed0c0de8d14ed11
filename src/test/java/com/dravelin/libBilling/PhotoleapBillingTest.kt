package com.dravelin.libBilling

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.billing.verification.ValidatricksConfiguration
import com.dravelin.libBilling.di.BillingModule_ProvideGmsParametersFactory
import com.dravelin.libBilling.di.BillingModule_ProvideSingleSourceBillingManagerFactory
import com.dravelin.libUtil.cpp.CppUtils
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.standins.PlayStore
import com.dravelin.testing.DefaultFlags
import com.dravelin.testing.SignedOut
import com.dravelin.testing.waitUntil
import android.util.Base64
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
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Built the way the app's component builds it (single Play source for both roles). */
    private fun photoleapBilling(): PhotoleapBilling {
        val validatricks = ValidatricksConfiguration(
            context.packageName, "157000077", 157000077L, "test-installation",
            context.getString(0x7f120368), Base64.decode(context.getString(0x7f120354), Base64.DEFAULT), CppUtils.zl(),
        )
        val gmsParameters = BillingModule_ProvideGmsParametersFactory.provideGmsParameters(context, GmsOfferRepository(), validatricks)
        return PhotoleapBilling(
            context,
            BillingModule_ProvideSingleSourceBillingManagerFactory.provideSingleSourceBillingManager(context, gmsParameters),
            BillingModule_ProvideSingleSourceBillingManagerFactory.provideSingleSourceBillingManager(context, gmsParameters),
            SignedOut, DefaultNetworkManager(context), DefaultOfferConfigurationProvider(DefaultFlags), DefaultFlags,
            CoroutineScope(Dispatchers.Default), context.getSharedPreferences("billing", Context.MODE_PRIVATE),
        )
    }

    @Test
    fun unpaidUntilAPurchaseTurnsPremiumOn() {
        val billing = photoleapBilling()
        assertFalse(runBlocking { billing.isPremium() }.getOrThrow())

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val weekly = GmsOfferRepository.weeklySubscription.offerId
        val purchase = CoroutineScope(Dispatchers.IO).async { billing.startPurchase(activity, weekly) }
        waitUntil { PlayStore.pendingSku == weekly }
        Thread.sleep(300)
        PlayStore.completePurchase()
        waitUntil { purchase.isCompleted }

        assertEquals(listOf("vip"), runBlocking { purchase.await() }.getOrThrow().map { it.productId })
        assertTrue(runBlocking { billing.isPremium() }.getOrThrow())
    }
}
