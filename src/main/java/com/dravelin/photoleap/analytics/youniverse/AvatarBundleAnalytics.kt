/*
 * Sends avatar-bundle UI events: item taps tied to the shared avatar feature flow, and one
 * dismissal of the bundle export screen per flowId set on this tracker. Taps read
 * AvatarAnalytics.flowId, while the dismissal uses and then clears this class's own flowId.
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
class AvatarBundleAnalytics @Inject constructor(
    analytics: Analytics,
    private val avatarAnalytics: AvatarAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    var flowId: FlowId? = null

    /**
     * A null description still sends the event, with an empty item name and a null interaction
     * detail.
     */
    fun trackItemTapped(description: String?, uiItemLocation: String?) {
        analytics.sendDeltaEvent(
            GeneralUiItemInteractedEvent(
                flowId = avatarAnalytics.flowId?.toString(),
                interactionDetails = description,
                context = AVATAR_FEATURE,
                uiInteractionName = "tap",
                uiItemLocation = uiItemLocation,
                uiItemName = description.orEmpty(),
            ),
        )
    }

    fun trackScreenDismissed() {
        // flowId is cleared before sending, so a repeat call without a new flowId sends nothing.
        // The elapsed seconds come from the same flow that serves as the presentation id.
        flowId?.let {
            flowId = null
            analytics.sendDeltaEvent(
                ScreenDismissedEvent(
                    presentationId = it.toString(),
                    screenForegroundDuration = it.getElapsedSeconds(),
                    screenName = "ai_avatar_bundle_export",
                )
            )
        }
    }

    private companion object {
        const val AVATAR_FEATURE = "ai_avatars"
    }
}
