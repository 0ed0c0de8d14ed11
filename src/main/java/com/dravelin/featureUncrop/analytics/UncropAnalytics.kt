/*
 * Reports the end of the AI uncrop feature and of each generation process as delta events through
 * the shared analytics client. Callers set flowId and dimension beforehand, and both reports read
 * them at send time. A missing flowId turns into an empty id string and, for the feature report,
 * into zero elapsed seconds.
 */
package com.dravelin.featureUncrop.analytics

import com.google.gson.JsonObject
import com.dravelin.analytics.delta_events.FeatureEndedEvent
import com.dravelin.analytics.delta_events.FeatureFlowEndedEvent
import com.dravelin.analytics.delta_events.FeatureProcessEndedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UncropAnalytics @Inject constructor(
        analytics: Analytics,
        uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    var flowId: FlowId? = null
    var parentFlowId: FlowId? = null
    /**
     * Sent as the feature state in both end-of-feature events and as the only key of the process
     * event's JSON parameters.
     */
    var dimension: String? = null

    /**
     * Sends two events for one outcome: the first labels it accepted or cancelled, the second
     * success or cancel.
     */
    fun reportFeatureEnded(accepted: Boolean) {

        val duration = flowId?.getElapsedSeconds() ?: 0.0
        val flowIdString = flowId?.id?.toString() ?: ""
        val success = if (accepted) "accepted" else "cancelled"

        analytics.sendDeltaEvent(
                FeatureEndedEvent(
                        "image",
                        true,
                        "ai_uncrop",
                        duration,
                        flowIdString,
                        null,
                        null,
                        success,
                        dimension
                )
        )
        analytics.sendDeltaEvent(
            FeatureFlowEndedEvent(
                featureName = "ai_uncrop",
                featureState = dimension,
                flowId = flowId?.id?.toString() ?: "",
                result = if (accepted) "success" else "cancel"
            )
        )
    }

    fun reportProcessEnded(errorDescription: String?) {

        val additionalParams = JsonObject().apply {
            addProperty("dimension", dimension)
        }
        val flowIdString = flowId?.id?.toString() ?: ""
        val json = additionalParams.toString()
        // The process id comes from the flow returned by createFlow(), not from flowId, which
        // instead fills the flow id field.
        val albumProcessId = createFlow().id.toString()
        // A null errorDescription means the generation succeeded.
        val successString = if (errorDescription == null) "success" else "error"

        analytics.sendDeltaEvent(
                FeatureProcessEndedEvent(
                        "image",
                        errorDescription,
                        null,
                        flowIdString,
                        json,
                        albumProcessId,
                        "ai_uncrop_generate",
                        successString,
                        null
                )
        )
    }
}
