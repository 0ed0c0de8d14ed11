/*
 * Sends two Youniverse bundle events through the injected analytics. Item taps carry the shared
 * session id from YouniverseAnalytics, while the screen dismissal is timed by this class's own
 * flowId. The dismissal needs flowId to be set beforehand and clears it, so each assignment yields
 * at most one dismissal event.
 */
package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.analytics.delta_events.GeneralUiItemInteractedEvent
import com.dravelin.analytics.delta_events.ScreenDismissedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YouniverseBundleAnalytics @Inject constructor(
    analytics: Analytics,
    val youniverseAnalytics: YouniverseAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    var flowId: FlowId? = null

    fun trackItemInteracted(itemId: String, position: String) {
        // The session id is null when the shared flow id is unset, and the event is still sent.
        val projectSessionId = youniverseAnalytics.flowId?.toString()
        analytics.track(
            GeneralUiItemInteractedEvent(
                component = "ai_avatars",
                item = itemId,
                action = "tap",
                position = position,
                projectSessionId = projectSessionId,
            )
        )
    }

    fun trackScreenDismissed() {
        // The field is copied to a local so the null check and the later reads use one value even
        // after the field is cleared.
        val flowId = this.flowId
        if (flowId != null) {
            this.flowId = null //make sure that this will be sent only once
            // The duration turns seconds into milliseconds; for example, 1.5 seconds elapsed gives
            // 1500.0.
            analytics.track(
                ScreenDismissedEvent(
                    screenName = "ai_avatar_bundle_export",
                    screenViewId = flowId.toString(),
                    viewDurationMSec = flowId.elapsedSeconds() * 1000,
                )
            )
        }
    }

    companion object
}
