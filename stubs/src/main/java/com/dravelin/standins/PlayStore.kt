/*
 * launchBillingFlow parks the SKU and the calling client in pendingFlow. completePurchase or
 * cancelPurchase clears it and answers through that client's listener. A purchase goes into both
 * purchases (what is owned, removed by consumeAsync) and history (everything bought, read by
 * issuedPurchase). All this state is process-wide in the PlayStore object, so reset is needed
 * between tests.
 */
package com.dravelin.standins

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.security.PrivateKey
import java.security.Signature
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * Stand-in for the Google Play Store's billing side, which can't run here. The account owns
 * nothing until a test's own call completes a purchase the app started ([completePurchase]) and
 * tells the app. The store holds no key: it signs a purchase only with the key that test hands it
 * ([completePurchase]'s signingKey); unsigned purchases fail the app's signature check.
 * Its in-app update and review services are Play Core's own fakes ([appUpdates]; review:
 * FakeReviewManager), handed to the app by test shadows of their factories.
 */
object PlayStore {
    internal val purchases = CopyOnWriteArrayList<Purchase>()
    internal val history = CopyOnWriteArrayList<Purchase>()

    @Volatile
    internal var pendingFlow: Pair<SkuDetails, PlayBillingClient>? = null

    /** The SKU of the purchase sheet the app opened and nobody answered yet. */
    @JvmStatic
    val pendingSku: String? get() = pendingFlow?.first?.sku

    /**
     * The user pays in the open purchase sheet: the purchase is recorded, signed with [signingKey]
     * (the test's own, none by default) and reported to the app.
     */
    @JvmStatic
    @JvmOverloads
    fun completePurchase(signingKey: PrivateKey? = null): Purchase {
        val (details, client) = checkNotNull(pendingFlow) { "the app opened no purchase sheet" }
        pendingFlow = null
        val now = System.currentTimeMillis()
        val orderId = "GPA.${UUID.randomUUID()}"
        val token = UUID.randomUUID().toString()
        val json = JSONObject()
            .put("orderId", orderId)
            .put("packageName", client.packageName)
            .put("productId", details.sku)
            .put("purchaseTime", now)
            .put("purchaseState", 0)
            .put("purchaseToken", token)
            .put("acknowledged", false)
            .put("autoRenewing", details.type == BillingClient.SkuType.SUBS)
            .put("type", details.type)
            .toString()
        val purchase = Purchase(json, signingKey?.let { sign(json, it) }.orEmpty())
        purchases += purchase
        history += purchase
        client.listener?.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), listOf(purchase))
        return purchase
    }

    /** The user closes the open purchase sheet without paying. */
    @JvmStatic
    fun cancelPurchase() {
        val (_, client) = checkNotNull(pendingFlow) { "the app opened no purchase sheet" }
        pendingFlow = null
        client.listener?.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null)
    }

    /** A fresh store account: nothing owned, nothing bought before. */
    @JvmStatic
    fun reset() {
        purchases.clear()
        history.clear()
        pendingFlow = null
        appUpdates = null
    }

    @Volatile
    private var appUpdates: FakeAppUpdateManager? = null

    /**
     * The store's in-app update service for this app: Play Core's own fake (no update offered until
     * a test's call offers one), one per test, handed out by the app's AppUpdateManagerFactory.
     */
    @JvmStatic
    fun appUpdates(context: Context): FakeAppUpdateManager =
        appUpdates ?: FakeAppUpdateManager(context.applicationContext).also { appUpdates = it }

    internal fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()

    private fun sign(data: String, key: PrivateKey): String = Signature.getInstance("SHA1withRSA").run {
        initSign(key)
        update(data.toByteArray())
        Base64.getEncoder().encodeToString(sign())
    }

    /** The purchase this store issued [token] for, or null for any other token. */
    internal fun issuedPurchase(token: String): JSONObject? =
        history.firstOrNull { it.purchaseToken == token }?.let { JSONObject(it.originalJson) }

    /** Catalog entry for a SKU: period, trial and price are read from the SKU id itself. */
    internal fun skuDetails(sku: String, type: String): SkuDetails {
        // Prices come from the SKU id, unlike Play, which uses the products set up in Play
        // Console. For example, pro_1m_t7_x gives period M, $7.99 (7,990,000 micros),
        // subscriptionPeriod P1M and freeTrialPeriod P1W, and a SKU with no _1y_, _1m_ or _1w_ but
        // with you12 costs $12.99.
        val period = Regex("_1([ymw])_").find(sku)?.groupValues?.get(1)?.uppercase()
        val trialDays = Regex("_t(\\d+)_").find(sku)?.groupValues?.get(1)?.toInt() ?: 0
        val dollars = when (period) {
            "Y" -> 39
            "M" -> 7
            "W" -> 3
            else -> Regex("you(\\d+)").find(sku)?.groupValues?.get(1)?.toInt() ?: 4
        }
        val micros = dollars * 1_000_000L + 990_000L
        val json = JSONObject()
            .put("productId", sku)
            .put("type", type)
            .put("title", sku)
            .put("description", sku)
            .put("price", "$$dollars.99")
            .put("price_amount_micros", micros)
            .put("price_currency_code", "USD")
            .put("skuDetailsToken", UUID.nameUUIDFromBytes(sku.toByteArray()).toString())
        if (period != null) json.put("subscriptionPeriod", "P1$period")
        // Whole weeks read as Play writes them (a 7-day trial is "P1W")
        if (trialDays > 0) json.put("freeTrialPeriod", if (trialDays % 7 == 0) "P${trialDays / 7}W" else "P${trialDays}D")
        return SkuDetails(json.toString())
    }
}

/** The app's BillingClient against [PlayStore] (handed out by the test shadow of BillingClient.Builder). */
class PlayBillingClient(val listener: PurchasesUpdatedListener?, val packageName: String) : BillingClient() {
    private var connected = false

    /**
     * The callback runs at once on the calling thread with OK, unlike the Play library, which
     * reports setup later, after binding to the Play service.
     */
    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(PlayStore.result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady(): Boolean = connected

    override fun getConnectionState(): Int = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    /**
     * OK for every feature, unlike the Play library, which answers per feature and device.
     */
    override fun isFeatureSupported(feature: String): BillingResult = PlayStore.result(BillingResponseCode.OK)

    /**
     * Any SKU asked for gets details, unlike Play, which leaves out SKUs it does not sell.
     */
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        listener.onSkuDetailsResponse(
            PlayStore.result(BillingResponseCode.OK),
            params.skusList.map { PlayStore.skuDetails(it, params.skuType) }
        )
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val details = params.zzg().filterIsInstance<SkuDetails>().firstOrNull()
            ?: return PlayStore.result(BillingResponseCode.DEVELOPER_ERROR)
        PlayStore.pendingFlow = details to this
        return PlayStore.result(BillingResponseCode.OK)
    }

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(
            PlayStore.result(BillingResponseCode.OK),
            PlayStore.purchases.filter { JSONObject(it.originalJson).optString("type") == skuType }
        )
    }

    /**
     * Answers FEATURE_NOT_SUPPORTED and no purchases, unlike the Play library, which returns the
     * owned purchases; only the skuType form sees this store's purchases.
     */
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(PlayStore.result(BillingResponseCode.FEATURE_NOT_SUPPORTED), emptyList())

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {
        listener.onPurchaseHistoryResponse(
            PlayStore.result(BillingResponseCode.OK),
            PlayStore.history.filter { JSONObject(it.originalJson).optString("type") == skuType }
                .map { PurchaseHistoryRecord(it.originalJson, it.signature) }
        )
    }

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(PlayStore.result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val consumed = PlayStore.purchases.removeIf { it.purchaseToken == params.purchaseToken }
        val code = if (consumed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        listener.onConsumeResponse(PlayStore.result(code), params.purchaseToken)
    }

    /**
     * The stored purchase keeps acknowledged false, unlike Play, which marks it acknowledged.
     */
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val owned = PlayStore.purchases.any { it.purchaseToken == params.purchaseToken }
        listener.onAcknowledgePurchaseResponse(
            PlayStore.result(if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)
        )
    }

    private fun unsupported() = PlayStore.result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(unsupported(), emptyList())

    override fun showAlternativeBillingOnlyInformationDialog(
        activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener
    ): BillingResult = unsupported()

    override fun showExternalOfferInformationDialog(
        activity: Activity, listener: ExternalOfferInformationDialogListener
    ): BillingResult = unsupported()

    override fun showInAppMessages(
        activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener
    ): BillingResult = unsupported()

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(unsupported(), null)

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(unsupported(), null)

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(unsupported(), null)

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(unsupported())

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(unsupported())
}
