/*
 * Reports the outcome of a purchase in the avatar packs flow as two events, purchase ended and
 * subscription screen dismissed. Both use purchaseFlowId as the flow id, so callers set it when
 * the paywall opens; if it is null, the flow id is sent empty. subscriptionFlowId supplies the
 * process id.
 */
package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.analytics.delta_events.SubscriptionPurchaseEndedEvent
import com.dravelin.analytics.delta_events.SubscriptionScreenDismissedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject

class AvatarPacksAnalytics @Inject constructor(
    analytics: Analytics,
    val avatarAnalytics: AvatarAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    var flowId: FlowId? = null
    var purchaseFlowId: FlowId? = null
    var subscriptionFlowId: FlowId? = null

    fun trackPurchaseEnded(isPurchased: Boolean, productId: String?) {
        val purchaseResult = if (isPurchased) PURCHASED else CLOSED

        // If subscriptionFlowId is unset, the process id falls back to the uuid of a flow obtained
        // from createFlow(), so the event still carries an id.
        analytics.sendDeltaEvent(
            SubscriptionPurchaseEndedEvent(
                reason = purchaseResult,
                flowId = purchaseFlowId?.toString().orEmpty(),
                processId = subscriptionFlowId?.uuid ?: createFlow().uuid,
                productId = productId.orEmpty()
            )
        )

        // Both durations read the same purchaseFlowId elapsed time and become 0.0 when it is null.
        // The screen is always reported as ready, and the presented reason is always null.
        analytics.sendDeltaEvent(
            SubscriptionScreenDismissedEvent(
                flowId = purchaseFlowId?.toString().orEmpty(),
                foregroundDurationSinceScreenPresented = purchaseFlowId?.getElapsedSeconds() ?: 0.0,
                foregroundDurationSinceScreenReady = purchaseFlowId?.getElapsedSeconds() ?: 0.0,
                presentedReason = null,
                reason = if (isPurchased) SUCCESS else FAILURE,
                screenWasReady = true
            )
        )
    }

    private companion object {
        const val PURCHASED = "purchased"
        const val CLOSED = "closed"
        const val SUCCESS = "success"
        const val FAILURE = "failure"
    }
}
