/*
 * Sends vanish feature analytics through the shared Analytics delta events, tagging message
 * dismissals with the current messageId.
 */
package com.dravelin.featureAiVanish.analytics

import com.dravelin.analytics.delta_events.MessageViewDismissedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.FeatureIdState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AiVanishAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider,
    val featureIdState: FeatureIdState
) : BaseAnalytics(analytics = analytics, uuidProvider = uuidProvider) {

    /**
     * Must be assigned before trackMessageViewDismissed runs, since reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageId: String

    fun trackMessageViewDismissed(messageText: String?, reason: String) {
        analytics.sendDeltaEvent(
            MessageViewDismissedEvent(messageText, messageId, reason)
        )
    }
}
