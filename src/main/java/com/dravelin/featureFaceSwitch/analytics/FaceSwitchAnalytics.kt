/*
 * Sends a message-dismissed analytics event through the injected Analytics. As a singleton, it
 * shares its mutable messageId and flowId with every class that injects it. messageId must be set
 * before logDismissed so the event carries the right presentation id.
 */
package com.dravelin.featureFaceSwitch.analytics

import com.dravelin.analytics.delta_events.MessageViewDismissedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.editor.InstantEditAnalyticState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FaceSwitchAnalytics @Inject constructor(
    analytics: Analytics,
    val instantEditAnalyticState: InstantEditAnalyticState,
    uuidProvider: UUIDProvider,
) : BaseAnalytics(analytics, uuidProvider) {
    var messageId: String = ""

    var flowId = createFlow()

    /**
     * Maps the nullable click info to the event's destination and the trigger method to its
     * reason.
     */
    fun logDismissed(
        messageClickInfo: String?,
        triggerMethod: String
    ) =
        analytics.sendDeltaEvent(
            MessageViewDismissedEvent(
                destination = messageClickInfo,
                presentationId = messageId,
                reason = triggerMethod
            )
        )
}
