/*
 * Sends a content-item press event for the Youniverse bundle results screen. This class's own
 * flowId serves as the project session id. The class also holds a separate resultsFlowId and a
 * reference to the shared YouniverseAnalytics.
 */
package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.analytics.delta_events.ContentItemPressedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YouniverseResultsAnalytics @Inject constructor(
    analytics: Analytics,
    val youniverseAnalytics: YouniverseAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    var flowId: FlowId? = null
    var resultsFlowId: FlowId? = null

    fun trackItemPressed(
        itemIdentifier: CharSequence, position: Int?
    ) {
        // flowId must be set before calling, or the !! throws a NullPointerException; a null
        // position is sent as -1.
        analytics.track(
            ContentItemPressedEvent(
                projectSessionId = flowId!!.toString(),
                itemId = itemIdentifier,
                position = position ?: -1,
                screen = "ai_avatar_bundle_results",
                experience = "null",
            )
        )
    }

    companion object
}
