/*
 * Sends the colorize feature's end event and save-button event through sendDeltaEvent, both keyed
 * by the shared flowId that callers must set. Until it is set, the end event reports a zero
 * duration and an empty usage id.
 */
package com.dravelin.photoleap.analytics.colorize

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureEndedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ColorizeAnalytics @Inject internal constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    /**
     * Starts null and is never assigned in this class, so callers own its lifecycle.
     */
    var flowId: FlowId? = null

    companion object {
        const val OBJECT_FLOW_TYPE = "feature usage"
    }

    fun trackFeatureEnded(success: Boolean, exitedOnMediaImport: Boolean) {
        val duration = flowId?.getElapsedSeconds() ?: 0.0
        val featureUsageId = flowId?.uuid?.toString() ?: ""
        // success outranks exitedOnMediaImport, and with both false the reason is
        // exit_on_result_screen.
        val status = when {
            success -> "success"
            exitedOnMediaImport -> "exit_on_media_import"
            else -> "exit_on_result_screen"
        }

        // The status string goes into reason, and didProjectChange mirrors success.
        val event = FeatureEndedEvent(
            assetType = "image",
            featureName = "colorize",
            didProjectChange = success,
            featureUsageDuration = duration,
            featureUsageId = featureUsageId,
            layerId = null,
            layerType = null,
            reason = status,
            subFeatureState = null
        )
        analytics.sendDeltaEvent(event)
    }

    /**
     * screenName is fixed to "ai_scenes_main", and the usage id is flowId.toString() rather than the
     * bare uuid.
     */
    fun trackSaveButtonPressed(url: String) {
        // A null flowId yields an empty flowId field.
        analytics.sendDeltaEvent(
            ButtonPressedEvent(
                buttonIdentifier = "save",
                buttonLocation = "top",
                flowId = flowId?.toString() ?: "",
                flowName = OBJECT_FLOW_TYPE,
                destination = url,
                screenName = "ai_scenes_main",
                inputValue = null
            )
        )
    }
}
