/*
 * Sends the enhance feature's end-of-use analytics events through the shared analytics client.
 * logFeatureEnded reports one outcome as two delta events tied to the current fourth flow id.
 * logMessageViewDismissed reports a dismissed message using messageId, which callers must set
 * first.
 */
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
        val featureIdState: FeatureIdState
) : BaseAnalytics(analytics, uuidProvider) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Because the
     * class is a singleton, the last value set is shared by all callers.
     */
    lateinit var messageId: String

    fun logFeatureEnded(
            success: Boolean,
            exitOnMediaImport: Boolean
    ) {
        // Success wins over the other flag. For example, success false with exitOnMediaImport true
        // gives exit_on_media_import, and success false with exitOnMediaImport false gives
        // exit_on_result_screen.
        val enumReason = when {
            success -> "success"
            !exitOnMediaImport -> "exit_on_result_screen"
            else -> "exit_on_media_import"
        }
        // With no fourth flow id, the duration is sent as 0.0 and the usage id as an empty
        // string.
        val flowId = featureIdState.fourthFlowId
        analytics.sendDeltaEvent(FeatureEndedEvent(
                assetType = "image",
                didProjectChange = success,
                featureName = "enhance",
                featureUsageDuration = flowId?.getElapsedSeconds() ?: 0.0,
                featureUsageId = flowId?.uuid?.toString() ?: "",
                layerId = null,
                layerType = null,
                reason = enumReason,
                subFeatureState = null
        ))

        // Repeats the same mapping for the flow event's result, so both events report the same
        // reason.
        val enhanceEnumEndedReason = when {
            success -> "success"
            !exitOnMediaImport -> "exit_on_result_screen"
            else -> "exit_on_media_import"
        }

        // The flow id comes from the same fourthFlowId as the usage id above, so both events carry
        // the same id.
        analytics.sendDeltaEvent(FeatureFlowEndedEvent(
                featureName = "enhance",
                featureState = null,
                flowId = flowId?.uuid?.toString() ?: "",
                result = enhanceEnumEndedReason
        ))
    }

    fun logMessageViewDismissed(destination: String?, reason: String) {
        // The destination may be null and is passed through unchanged.
        analytics.sendDeltaEvent(MessageViewDismissedEvent(destination, messageId, reason))
    }
}
