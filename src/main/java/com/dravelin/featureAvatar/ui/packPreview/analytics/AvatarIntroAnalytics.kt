/*
 * Reports the avatar intro's continue press as a ButtonPressedEvent through the analytics instance
 * inherited from BaseAnalytics. It tags the event with the flow id from the shared
 * AvatarAnalytics.
 */
package com.dravelin.featureAvatar.ui.packPreview.analytics

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AvatarIntroAnalytics @Inject constructor(
    analytics: Analytics, uuidProvider: UUIDProvider,
    val avatarAnalytics: AvatarAnalytics
) : BaseAnalytics(analytics, uuidProvider) {

    /** The intro's continue button, with where it leads and the pack's analytics reason. */
    fun sendContinueClicked(destination: String, details: String?) {
        // The flow id is read each time an event is sent, so the event carries whatever flow
        // AvatarAnalytics holds at that moment, or null if it holds none.
        analytics.sendDeltaEvent(
            ButtonPressedEvent(
                buttonIdentifier = "continue",
                destination = destination,
                flowId = avatarAnalytics.flowId?.toString(),
                inputValue = details,
                screenName = "ai_avatars"
            )
        )
    }
}
