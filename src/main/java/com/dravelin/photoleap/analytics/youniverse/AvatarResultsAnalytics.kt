/*
 * Sends content item presses from the avatar bundle results screen, tagged with this tracker's own
 * flowId rather than the shared avatar flow.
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
class AvatarResultsAnalytics @Inject constructor(
    analytics: Analytics,
    private val avatarAnalytics: AvatarAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    var flowId: FlowId? = null

    var secondaryFlowId: FlowId? = null

    fun trackContentItemPressed(itemIdentifier: CharSequence, itemPosition: Int?) {
        // flowId must be set before this call, because the !! throws a NullPointerException when
        // it is null. A missing position is sent as -1, and the section identifier is the literal
        // text null.
        analytics.sendDeltaEvent(
            ContentItemPressedEvent(
                flowId = flowId!!.toString(),
                itemIdentifier = itemIdentifier,
                itemPosition = itemPosition ?: -1,
                screenName = "ai_avatar_bundle_results",
                sectionIdentifier = "null"
            )
        )
    }
}
