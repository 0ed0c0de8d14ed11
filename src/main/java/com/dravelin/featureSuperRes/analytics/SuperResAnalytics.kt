package com.dravelin.featureSuperRes.analytics

import com.dravelin.analytics.delta_events.FeatureEndedEvent
import com.dravelin.analytics.delta_events.FeatureFlowEndedEvent
import com.dravelin.analytics.delta_events.MessageViewDismissedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.FeatureIdState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SuperResAnalytics @Inject constructor(
        analytics: Analytics,
        uuidProvider: UUIDProvider,
        private val  featureIdState: FeatureIdState
) : BaseAnalytics(analytics, uuidProvider) {

    /**
     * This must be assigned before logMessageViewDismissed is called; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageId: String

    fun logFeatureEnded(
            success: Boolean,
            exitOnMediaImport: Boolean
    ) {
        // success is checked first, so a successful run reports "success" whatever
        // exitOnMediaImport holds.
        val enumReason = when {
            success -> "success"
            !exitOnMediaImport -> "exit_on_result_screen"
            else -> "exit_on_media_import"
        }
        // With no fourth flow id, the duration is sent as 0.0 and the session id as an empty
        // string.
        analytics.sendDeltaEvent(FeatureEndedEvent(
                feature = "image",
                isSuccess = success,
                endedOperationType = "enhance",
                sessionDurationSeconds = featureIdState.fourthFlowId?.elapsedSeconds ?: 0.0,
                sessionId = featureIdState.fourthFlowId?.uuid?.toString() ?: "",
                enumEndedReason = enumReason
        ))

        val enhanceEnumEndedReason = when {
            success -> "success"
            !exitOnMediaImport -> "exit_on_result_screen"
            else -> "exit_on_media_import"
        }

        // The flow id comes from the same fourthFlowId as sessionId above, so both events carry
        // the same id.
        analytics.sendDeltaEvent(FeatureFlowEndedEvent(
                enumCategory =  "enhance",
                flowId = featureIdState.fourthFlowId?.uuid?.toString() ?: "",
                enumEndedReason = enhanceEnumEndedReason
        ))
    }

    fun logMessageViewDismissed(destination: String?, reason: String) {
        analytics.sendDeltaEvent(MessageViewDismissedEvent(destination, messageId, reason))
    }
}
