/*
 * The Robolectric shadow replaces the Play billing client builder. setListener keeps the purchase
 * listener, and build returns a PlayBillingClient made from that listener and the package name of
 * the builder's context. The shadow has to be registered for the builder to use it.
 */
package com.dravelin.standins

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Google Play's billing service can't run here: the app's BillingClient.Builder builds a
 * [PlayBillingClient] against the [PlayStore] stand-in instead (registered in robolectric.properties).
 */
@Implements(BillingClient.Builder::class, isInAndroidSdk = false)
class ShadowBillingClientBuilder {
    /**
     * The real builder is returned from setListener so that chained builder calls keep working on
     * it.
     */
    @RealObject
    private lateinit var realBuilder: BillingClient.Builder
    /**
     * The listener stays null if build runs before setListener, and the client then receives null.
     */
    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder {
        this.listener = listener
        return realBuilder
    }

    @Implementation
    fun build(): BillingClient {
        // The builder's Context is read by reflection from its private field under the name shown.
        val context = ReflectionHelpers.getField<Context>(realBuilder, "zzc")
        return PlayBillingClient(listener, context.packageName)
    }
}
