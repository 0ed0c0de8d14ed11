package com.dravelin.photoleap.analytics.subscription

import com.dravelin.analytics.delta_events.AuthPopupPromptedEvent
import com.dravelin.analytics.delta_events.AuthStatusEvent
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.SubscriptionPurchaseEndedEvent
import com.dravelin.analytics.delta_events.SubscriptionPurchaseStartedEvent
import com.dravelin.analytics.delta_events.SubscriptionScreenDismissedEvent
import com.dravelin.analytics.delta_events.SubscriptionScreenPresentedEvent
import com.dravelin.analytics.delta_events.SubscriptionScreenReadyEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscriptionAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    /**
     * Each ID is null until its report call first runs. None is ever reset, so values carry over
     * between screens.
     */
    private var flowId: FlowId? = null
    private var purchaseFlowId: FlowId? = null
    private var readyFlowId: FlowId? = null

    /**
     * Uses flowId.toString(), not its id. While flowId is null, this is the text "null".
     */
    fun reportAuthPopupPrompted(source: String) {
        val event = AuthPopupPromptedEvent(
            parentFlowId = flowId.toString(),
            source = source
        )
        analytics.sendDeltaEvent(event)
    }

    fun reportAuthStatus(permissionStatus: String) {
        val event = AuthStatusEvent(
            parentFlowId = flowId.toString(),
            result = permissionStatus
        )
        analytics.sendDeltaEvent(event)
    }

    /**
     * buttonType, flow and name_position are fixed. entryPoint has the same null handling as
     * flowId above.
     */
    fun reportButtonPressed(buttonIdentifier: String) {
        val event = ButtonPressedEvent(
            name = buttonIdentifier,
            buttonType = "bottom",
            entryPoint = flowId.toString(),
            flow = "subscription",
            name_position = "trial_communication"
        )
        analytics.sendDeltaEvent(event)
    }

    fun reportScreenPresented(reason: String, screenType: String) {
        // Each presentation starts a new flow, whose ID becomes the parent for ready, dismiss and
        // purchase events.
        flowId = createFlow()
        // The arguments are positional, so their order must match the event constructor's
        // parameters.
        val event = SubscriptionScreenPresentedEvent(
            false,
            flowId!!.id.toString(),
            emptyList(),
            reason,
            false,
            screenType
        )
        analytics.sendDeltaEvent(event)
    }

    fun reportScreenReady(productIds: List<String>, screenType: String) {
        // A new ready flow is created on every call. Its elapsed time becomes screenDurationS on
        // dismissal.
        readyFlowId = createFlow()
        // Without a presented screen, the ready flow's own ID is the parent and storeDurationS is
        // 0.0.
        val event = SubscriptionScreenReadyEvent(
            parentFlowId = flowId?.id?.toString() ?: readyFlowId!!.id.toString(),
            storeDurationS = flowId?.getElapsedSeconds() ?: 0.0,
            storeInteractions = productIds.toString(),
            storePlacement = screenType
        )
        analytics.sendDeltaEvent(event)
    }

    fun reportScreenDismissed(isPurchased: Boolean) {

        // Without a presented screen, a new unrelated flow supplies the parent ID. isReadyFired is
        // true if reportScreenReady ever ran on this instance.
        val event = SubscriptionScreenDismissedEvent(
            parentFlowId = flowId?.id?.toString() ?: createFlow().id.toString(),
            storeDurationS = flowId?.getElapsedSeconds() ?: 0.0,
            screenDurationS = readyFlowId?.getElapsedSeconds() ?: 0.0,
            result = if (isPurchased) "purchased" else "closed",
            reason = if (isPurchased) "purchased" else "closed",
            isReadyFired = readyFlowId != null
        )
        analytics.sendDeltaEvent(event)
    }

    fun reportPurchaseStarted(productId: String, screenType: String) {
        // Replaced on every attempt, so reportPurchaseEnded reads the latest one.
        purchaseFlowId = createFlow()
        val event = SubscriptionPurchaseStartedEvent(
            parentFlowId = flowId?.id?.toString() ?: purchaseFlowId!!.id.toString(),
            purchaseFlowId = purchaseFlowId!!.id,
            offerId = productId,
            reason = screenType
        )
        analytics.sendDeltaEvent(event)
    }

    fun reportPurchaseEnded(result: Analytics.Result, productId: String, error: String?) {
        val parentFlowId = flowId?.id?.toString()
            ?: createFlow().id.toString()

        // If no purchase was started, a freshly created flow ID is reported, so the event always
        // has one.
        val purchaseErrorFlowId = purchaseFlowId?.id ?: createFlow().id
        val event = SubscriptionPurchaseEndedEvent(
            error = error,
            parentFlowId = parentFlowId,
            purchaseFlowId = purchaseErrorFlowId,
            offerId = productId,
            result = result.value
        )
        analytics.sendDeltaEvent(event)
    }
}
