/*
 * Wires one Google Play billing stack per call and returns it as a BillingManager. Play's purchase
 * callback pushes each result into a shared flow that GMSWrapper reads, next to the client and its
 * ConnectionManager. Purchases are checked by a PurchaseVerifier that joins a Validatricks server
 * verifier with a local signature verifier. BillingManagerImpl then gets the wrapper, the
 * verifier, the offers and both periods. Nothing is kept between calls, so each call makes a new
 * client, flow and Retrofit service.
 */
package com.dravelin.common.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dravelin.common.billing.verification.DravelinServerService
import com.dravelin.common.billing.verification.LocalGMSPurchaseVerifier
import com.dravelin.common.billing.verification.PurchaseVerifier
import com.dravelin.common.billing.verification.ServerVerifyInterceptor
import com.dravelin.common.billing.verification.ValidatricksConfiguration
import com.dravelin.common.billing.verification.ValidatricksJwsPayloadManager
import com.dravelin.common.billing.verification.ValidatricksPurchaseVerifier
import com.dravelin.common.billing.verification.ValidatricksVerificationCache
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/**
 * Builds the Google Play billing manager and holds the keys Griffin signs its answers with (none:
 * Griffin's keys are not part of the sources, so its answers fail verification).
 */
object BillingManagerFactory {

    /** Griffin's answer-signing public keys (X.509, Base64) by key id. */
    val keyIdToPem: Map<String, String> = emptyMap()

    /**
     * Play purchases are checked against [publicKey] and then by the Validatricks server; a
     * purchase younger than [pendingPeriodMillis] / [gracePeriodMillis] is in its pending / grace
     * period.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun createBillingManager(
        publicKey: ByteArray,
        offerRepository: OfferRepository,
        context: Context,
        validatricksConfiguration: ValidatricksConfiguration,
        pendingPeriodMillis: Long,
        gracePeriodMillis: Long,
        waitForValidatricksOnTheFirstPurchase: Boolean,
    ): BillingManager {
        // With no replay, an update emitted while nothing collects is lost. With collectors, up to
        // 16 undelivered updates wait, and a 17th drops the oldest. So tryEmit in the Play
        // callback never suspends or fails.
        val purchaseUpdates = MutableSharedFlow<PurchaseUpdateResult>(
            extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        // Pairs Play's result code with its purchase list, which may be null, so GMSWrapper gets
        // both through one flow.
        val listener = PurchasesUpdatedListener { billingResult, purchases ->
            purchaseUpdates.tryEmit(PurchaseUpdateResult(billingResult, purchases))
        }
        // Pending purchases are enabled so that purchases not yet paid are still reported to the
        // listener.
        val billingClient = BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases()
            .build()
        // The ConnectionManager and the GMSWrapper get the same instance, so both use one set of
        // execution settings.
        val executionParams = GmsExecutionParams()
        val gmsWrapper = GMSWrapper(
            billingClient, ConnectionManager(billingClient, executionParams), purchaseUpdates, executionParams
        )
        // Retrofit resolves the relative "v1/verify" against serverUrl, which must end in "/".
        // Every call goes through ServerVerifyInterceptor, and Moshi converts the bodies.
        val serverService = Retrofit.Builder()
            .baseUrl(validatricksConfiguration.serverUrl)
            .client(OkHttpClient.Builder().addInterceptor(ServerVerifyInterceptor()).build())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create<DravelinServerService>()
        // The server and the local check are joined here. When the caller asks to wait for
        // Validatricks on the first purchase, background verification is turned off.
        val purchaseVerifier = PurchaseVerifier(
            ValidatricksPurchaseVerifier(
                ValidatricksVerificationCache(context),
                ValidatricksJwsPayloadManager(),
                validatricksConfiguration,
                serverService,
            ),
            LocalGMSPurchaseVerifier(publicKey, offerRepository),
            backgroundVerificationDisabled = waitForValidatricksOnTheFirstPurchase,
        )
        // The pending and grace periods are passed on unchanged.
        return BillingManagerImpl(gmsWrapper, purchaseVerifier, offerRepository, pendingPeriodMillis, gracePeriodMillis)
    }
}
