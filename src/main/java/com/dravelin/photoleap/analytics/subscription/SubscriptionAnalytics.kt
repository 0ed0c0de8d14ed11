/*
 * Reports subscription screen, purchase and auth events, correlating them through three FlowId
 * slots created by BaseAnalytics.createFlow. reportScreenPresented opens the parent flow,
 * reportScreenReady opens a ready flow and reportPurchaseStarted opens a purchase flow. Later
 * events read these slots to fill in flow IDs, process IDs and elapsed-second durations. When a
 * slot is still null, most methods fall back to a fresh flow or to 0.0 instead of failing. In the
 * order presented, ready, purchase, dismissed, every event shares one parent flow ID.
 */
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
     * The parent flow, replaced by each reportScreenPresented and never cleared anywhere in this
     * class.
     */
    private var flowId: FlowId? = null
    /**
     * Replaced by each reportPurchaseStarted; its id is used as the processId for both the
     * purchase-start and purchase-end events.
     */
    private var purchaseFlowId: FlowId? = null
    /**
     * Replaced by each reportScreenReady and read back when the screen is dismissed.
     */
    private var readyFlowId: FlowId? = null

    fun reportAuthPopupPrompted(source: String) {
        // Before any screen has been presented, flowId is null, and Kotlin's nullable toString
        // sends the literal text "null".
        val event = AuthPopupPromptedEvent(
            flowId = flowId.toString(),
            source = source
        )
        analytics.sendDeltaEvent(event)
    }

    fun reportAuthStatus(permissionStatus: String) {
        val event = AuthStatusEvent(
            flowId = flowId.toString(),
            permissionStatus = permissionStatus
        )
        analytics.sendDeltaEvent(event)
    }

    /**
     * The location, flow name and screen name are fixed. flowId has the same null handling as
     * above.
     */
    fun reportButtonPressed(buttonIdentifier: String) {
        val event = ButtonPressedEvent(
            buttonIdentifier = buttonIdentifier,
            buttonLocation = "bottom",
            flowId = flowId.toString(),
            flowName = "subscription",
            screenName = "trial_communication"
        )
        analytics.sendDeltaEvent(event)
    }

    fun reportScreenPresented(reason: String, screenType: String) {
        // Each presentation starts a new parent flow and replaces any earlier one, so later
        // durations are measured from this call.
        flowId = createFlow()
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

    /**
     * productOffers is sent as the list's toString, so ["a", "b"] becomes "[a, b]".
     */
    fun reportScreenReady(productIds: List<String>, screenType: String) {
        // A new ready flow is created on every call. Its elapsed time becomes foregroundDurationSinceScreenReady on
        // dismissal.
        readyFlowId = createFlow()
        // Without a presented screen, the ready flow's own ID is the flow ID and the duration is
        // 0.0.
        val event = SubscriptionScreenReadyEvent(
            flowId = flowId?.id?.toString() ?: readyFlowId!!.id.toString(),
            foregroundDurationSinceScreenPresented = flowId?.getElapsedSeconds() ?: 0.0,
            productOffers = productIds.toString(),
            screenType = screenType
        )
        analytics.sendDeltaEvent(event)
    }

    /**
     * Neither flowId nor readyFlowId is cleared here, so a later dismissal would measure again
     * from the same flows.
     */
    fun reportScreenDismissed(isPurchased: Boolean) {

        // Without a presented screen, a new unrelated flow supplies the flow ID. screenWasReady is
        // true if reportScreenReady ever ran on this instance.
        val event = SubscriptionScreenDismissedEvent(
            flowId = flowId?.id?.toString() ?: createFlow().id.toString(),
            foregroundDurationSinceScreenPresented = flowId?.getElapsedSeconds() ?: 0.0,
            foregroundDurationSinceScreenReady = readyFlowId?.getElapsedSeconds() ?: 0.0,
            presentedReason = null,
            reason = if (isPurchased) "purchased" else "closed",
            screenWasReady = readyFlowId != null
        )
        analytics.sendDeltaEvent(event)
    }

    fun reportPurchaseStarted(productId: String, screenType: String) {
        // Without a presented screen, the purchase flow's own ID is also sent as the flowId.
        purchaseFlowId = createFlow()
        val event = SubscriptionPurchaseStartedEvent(
            flowId = flowId?.id?.toString() ?: purchaseFlowId!!.id.toString(),
            processId = purchaseFlowId!!.id,
            productId = productId,
            screenType = screenType
        )
        analytics.sendDeltaEvent(event)
    }

    fun reportPurchaseEnded(result: Analytics.Result, productId: String, error: String?) {
        // With no presented screen, a new unrelated flow supplies the parent ID, so the event
        // links to no earlier one.
        val parentFlowId = flowId?.id?.toString()
            ?: createFlow().id.toString()

        // If no purchase was started, a fresh flow's ID becomes the processId, and it matches no
        // start event.
        val purchaseErrorFlowId = purchaseFlowId?.id ?: createFlow().id
        val event = SubscriptionPurchaseEndedEvent(
            error = error,
            flowId = parentFlowId,
            processId = purchaseErrorFlowId,
            productId = productId,
            reason = result.value
        )
        analytics.sendDeltaEvent(event)
    }
}
