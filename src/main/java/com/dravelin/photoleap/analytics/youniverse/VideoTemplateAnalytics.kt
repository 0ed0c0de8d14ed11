/*
 * Sends avatar video-template events for a share tap and for each presentation of the avatar
 * select screen. Both link to the feature flow through AvatarAnalytics.flowId, which is sent as
 * null when the avatar flow is not set.
 */
package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.analytics.delta_events.GeneralUiItemInteractedEvent
import com.dravelin.analytics.delta_events.ScreenPresentedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoTemplateAnalytics @Inject constructor(
    analytics: Analytics,
    val avatarAnalytics: AvatarAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    /**
     * The flow name and context both use the feature name, and the item location is always share.
     */
    fun trackInteraction(interactionDetails: String) {
        // The interaction details are the only caller-supplied value, and every other field of the
        // event is fixed.
        analytics.sendDeltaEvent(
            GeneralUiItemInteractedEvent(
                flowName = AVATAR_FEATURE,
                flowId = avatarAnalytics.flowId?.toString(),
                interactionDetails = interactionDetails,
                context = AVATAR_FEATURE,
                uiInteractionName = "tap",
                uiItemLocation = "share",
                uiItemName = "share",
            ),
        )
    }

    fun trackScreenPresented(isBack: Boolean) {
        // Each call asks createFlow() for the presentation id. The source is back when isBack is
        // true and null otherwise.
        analytics.sendDeltaEvent(
            ScreenPresentedEvent(
                featureUsageId = avatarAnalytics.flowId?.toString(),
                presentationId = createFlow().toString(),
                screenName = "dnd_ai_avatar_avatar_select",
                source = if (isBack) "back" else null
            ),
        )
    }

    private companion object {
        const val AVATAR_FEATURE = "ai_avatars"
    }
}
