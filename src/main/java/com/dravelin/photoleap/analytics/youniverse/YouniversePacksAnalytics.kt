/*
 * Reports the end of a Youniverse pack subscription purchase as two events in order: purchase
 * ended, then subscription screen dismissed. Both events use purchaseFlowId as their flow id and
 * send it empty when it is unset. The isPurchased flag picks the result strings for both.
 */
package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.analytics.delta_events.SubscriptionPurchaseEndedEvent
import com.dravelin.analytics.delta_events.SubscriptionScreenDismissedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId

import javax.inject.Inject

class YouniversePacksAnalytics @Inject constructor(
    analytics: Analytics,
    val youniverseAnalytics: YouniverseAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    var flowId: FlowId? = null
    var purchaseFlowId: FlowId? = null
    var selectedFlowId: FlowId? = null

    fun trackSubscriptionEnded(
        isPurchased: Boolean,
        productId: String?,
    ) {
        // When isPurchased is true the values are purchased and success; when false they are
        // closed and failure.
        val purchaseResult = if (isPurchased) "purchased" else "closed"
        val purchaseFlowId = this.purchaseFlowId
        val purchaseFlowIdString = purchaseFlowId?.toString() ?: ""
        val selectedFlowId = this.selectedFlowId
        // When no selected flow id is set, the uuid of a fresh id from newFlowId() is used, so
        // each such call sends a different value.
        val selectedFlowIdString = selectedFlowId?.uuid ?: newFlowId().uuid
        val productId = productId ?: ""
        val result = if (isPurchased) "success" else "failure"
        analytics.track(
            SubscriptionPurchaseEndedEvent(
                purchaseResult = purchaseResult,
                purchaseFlowId = purchaseFlowIdString,
                selectedFlowId = selectedFlowIdString,
                productId = productId,
                result = result,
            )
        )
        // Both timings come from the same purchase flow id and fall back to 0.0 when it is unset.
        val subscriptionDurationMSec =
            purchaseFlowId?.elapsedSeconds() ?: 0.0
        val elapsedMSec =
            purchaseFlowId?.elapsedSeconds() ?: 0.0
        val screenResult = if (isPurchased) "success" else "failure"
        // The dismissal event always reports returnedFromPurchase as true and a null product id,
        // whatever product id was passed in.
        analytics.track(
            SubscriptionScreenDismissedEvent(
                subscriptionFlowId = purchaseFlowIdString,
                subscriptionDurationMSec = subscriptionDurationMSec,
                elapsedMSec = elapsedMSec,
                productId = null,
                result = screenResult,
                returnedFromPurchase = true,
            )
        )
    }

    companion object
}
