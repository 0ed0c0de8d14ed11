/*
 * Reports a store session as delta events tied together by three IDs: the flow ID kept on the
 * injected FlowIdState, and a presentation ID and a purchase process ID held by this singleton.
 * Each of reportFlowStarted, reportViewPresented and reportPurchaseProcessStarted generates a new
 * ID, and the other report methods only read the current ones. Calling them as flow started, view
 * presented, products presented, purchase started, then purchase ended and flow ended gives events
 * that refer to the same flow, view and purchase. Other orders still send events, with whatever
 * IDs are current at the time, including emptyId.
 */
package com.dravelin.photoleap.analytics.subscription

import com.dravelin.analytics.delta_events.StoreFlowEndedEvent
import com.dravelin.analytics.delta_events.StoreFlowStartedEvent
import com.dravelin.analytics.delta_events.StoreProductsPresentedEvent
import com.dravelin.analytics.delta_events.StorePurchaseProcessEndedEvent
import com.dravelin.analytics.delta_events.StorePurchaseProcessStartedEvent
import com.dravelin.analytics.delta_events.StorePurchaseRestoreProcessEndedEvent
import com.dravelin.analytics.delta_events.StoreViewPresentedEvent
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.FlowIdState
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StoreAnalytics @Inject constructor(
    private val analytics: Analytics,
    private val flowIdState: FlowIdState,
) {
    /**
     * Both IDs start as emptyId. Events sent before the matching report call carry emptyId.
     */
    private var presentationId = FlowIdState.emptyId
    private var processId = FlowIdState.emptyId

    /**
     * reason is derived from cohort: "Sitcom" is lowercased to "sitcom" and sent as
     * "sitcom_ai_avatar_skippable", while any other cohort, or null, sends null.
     */
    fun reportViewPresented(
        viewName: String,
        requestedProducts: String,
        cohort: String?
    ) {
        presentationId = flowIdState.generateId()
        analytics.sendDeltaEvent(
            StoreViewPresentedEvent(
                flowId = flowIdState.originalFlowId.toString(),
                presentationId = presentationId.toString(),
                viewName = viewName,
                requestedProducts = requestedProducts,
                reason = cohort?.lowercase(Locale.ROOT)?.getCohortName()
            )
        )
    }

    fun reportFlowStarted(productType: ProductType, source: String) {
        // This replaces the flow ID held on FlowIdState rather than here, so every later store
        // event uses the new flow.
        flowIdState.originalFlowId = flowIdState.generateId()
        analytics.sendDeltaEvent(
            StoreFlowStartedEvent(
                flowId = flowIdState.originalFlowId.toString(),
                productType = productType.value,
                source = source
            )
        )
    }

    fun reportFlowEnded() {
        analytics.sendDeltaEvent(
            StoreFlowEndedEvent(
                flowId = flowIdState.originalFlowId.toString(),
            )
        )
    }

    /**
     * Links the offers to the current flow and to the most recently presented view.
     */
    fun reportProductsPresented(productOffers: String) {
        analytics.sendDeltaEvent(
            StoreProductsPresentedEvent(
                flowId = flowIdState.originalFlowId.toString(),
                presentationId = presentationId.toString(),
                productOffers = productOffers
            )
        )
    }

    fun reportPurchaseProcessStarted(productId: String) {
        // A new purchase process ID replaces the previous one, and the purchase-ended and
        // restore-ended events read it.
        processId = flowIdState.generateId()
        analytics.sendDeltaEvent(
            StorePurchaseProcessStartedEvent(
                flowId = flowIdState.originalFlowId.toString(),
                presentationId = presentationId.toString(),
                processId = processId.toString(),
                productId = productId,
            )
        )
    }

    fun reportPurchaseProcessEnded(result: Analytics.Result, productId: String?, offerId: String?) {
        analytics.sendDeltaEvent(
            StorePurchaseProcessEndedEvent(
                flowId = flowIdState.originalFlowId.toString(),
                processId = processId.toString(),
                productId = productId,
                result = result.value,
                error = null
            )
        )
    }

    /**
     * Reuses the processId of the latest purchase start, or emptyId if there was none, and sends
     * offerId as the productId.
     */
    fun reportPurchaseRestoreProcessEnded(result: Analytics.Result, offerId: String?) {
        analytics.sendDeltaEvent(
            StorePurchaseRestoreProcessEndedEvent(
                flowId = flowIdState.originalFlowId.toString(),
                processId = processId.toString(),
                result = result.value,
                productId = offerId,
                error = null
            )
        )
    }
    /**
     * value is what the flow-started event sends as productType.
     */
    enum class ProductType(val value: String) {
        Subscription("subscription"),
        ConsumableBundle("consumable_bundle"),
    }

    private fun String.getCohortName() =
            if(this == SITCOM_COHORT) SITCOM_AI_AVATAR_SKIPPABLE_COHORT else null

    companion object {
        /**
         * Builds a locale string with a currency keyword, so "EUR" gives "en@currency=EUR".
         */
        fun localeForCurrency(currencyCode: String) = "en@currency=$currencyCode"

        private const val SITCOM_COHORT = "sitcom"
        private const val SITCOM_AI_AVATAR_SKIPPABLE_COHORT = "sitcom_ai_avatar_skippable"
    }
}
