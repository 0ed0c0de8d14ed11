/*
 * Reports preset-based AI feature usage as delta events, keyed by a flow id for the whole feature
 * session, a sub-flow id for each chosen style and a process id set by callers. startSubFeature
 * replaces the sub-flow id before reporting. trackFeatureEnded reports the session and then issues
 * a fresh flow id, so calls made after it belong to the next session. The last applied intensity
 * is kept between calls, so each intensity event can report both the new and the previous value.
 * All this state lives on a singleton and is shared across the injection scope.
 */
package com.dravelin.photoleap.analytics.aiFilters

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureEndedEvent
import com.dravelin.analytics.delta_events.FeatureProcessEndedEvent
import com.dravelin.analytics.delta_events.FeatureStartedEvent
import com.dravelin.analytics.delta_events.FeatureSubFeatureStartedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PresetsAiAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {
    /**
     * Created eagerly so that events sent before any reset already carry an id; trackFeatureEnded
     * replaces it.
     */
    var flowId: FlowId? = newFlowId()
    var subFlowId: FlowId? = null
    /**
     * Never assigned in this class; callers set it before the process events that report it.
     */
    var processFlowId: FlowId? = null
    /**
     * Last intensity reported by trackIntensityApplied, null until the first call.
     */
    var intensity: Int? = null

    companion object {
        const val OBJECT_FLOW_TYPE = "feature usage"
    }

    /**
     * Reports against whatever subFlowId currently holds; startSubFeature renews it before calling
     * this.
     */
    fun trackSubFeatureStarted(style: String, index: Int, featureId: String) {
        analytics.track(
            FeatureSubFeatureStartedEvent(
                featureUsageId = flowId.toString(),
                isCustom = false,
                featureId = featureId,
                featureSubFeatureName = style,
                subFeatureUsageId = subFlowId.toString(),
                styleIndex = index,
            )
        )
    }

    fun startSubFeature(style: String, index: Int, featureId: String) {
        // A new id for each style choice keeps each sub-feature's events distinct within the same
        // flow.
        subFlowId = newFlowId()

        trackSubFeatureStarted(style, index, featureId)
    }

    fun trackFeatureStarted(source: String, featureId: String) {
        analytics.track(
            FeatureStartedEvent(
                type = "image",
                featureId = featureId,
                featureUsageId = flowId?.uuid?.toString() ?: "",
                source = source
            )
        )
    }

    fun trackFeatureEnded(
        success: Boolean,
        selectedResult: String?,
        exitedOnMediaImport: Boolean,
        featureId: String,
        error: String?
    ) {
        // Duration and usage id fall back to 0.0 and an empty string when no flow id is set.
        val duration = flowId?.elapsedSeconds() ?: 0.0
        val featureUsageId = flowId?.uuid?.toString() ?: ""
        // Success wins over the exit flag: success = true with exitedOnMediaImport = true still
        // reports "success".
        val status = when {
            success -> "success"
            exitedOnMediaImport -> "exit_on_media_import"
            else -> "exit_on_result_screen"
        }

        // resultId carries the error whenever one is given; otherwise it is selectedResult on
        // success and null on failure, so error = "timeout" reports "timeout" even when success is
        // true.
        analytics.track(
            FeatureEndedEvent(
                type = "image",
                success = success,
                featureId = featureId,
                durationS = duration,
                featureUsageId = featureUsageId,
                objectsCount = null,
                failureReason = null,
                status = status,
                resultId = error ?: if (success) selectedResult else null
            )
        )

        // Renewed only after tracking, so the ended event still carries the finished session's id
        // and later events start a new session.
        flowId = newFlowId()
    }

    fun trackSaveButtonPressed(url: String, featureName: String) {
        analytics.track(
            ButtonPressedEvent(
                itemClicked = "save",
                itemLocation = "top",
                featureUsageId = flowId?.toString(),
                objectFlowType = OBJECT_FLOW_TYPE,
                destinationScreen = url,
                screenId = "${featureName}_main",
                elementId = null
            )
        )
    }

    fun trackNextPressed(featureName: String) {
        analytics.track(
            ButtonPressedEvent(
                itemClicked = "next",
                itemLocation = null,
                featureUsageId = flowId?.toString(),
                objectFlowType = OBJECT_FLOW_TYPE,
                destinationScreen = "${featureName}_results",
                screenId = "${featureName}_text_prompt",
                elementId = null
            )
        )
    }

    fun trackIntensityApplied(
        value: Int?,
        presetName: String,
        result: Analytics.Result,
        featureId: String?
    ) {
        // org.json omits a key whose value is null, so a first call with no previous intensity
        // leaves out "previous intensity".
        val qosData = JSONObject().apply {
            put("intensity_applied", value)
            put("previous intensity", intensity)
            put("subfeature_usage_id", subFlowId?.toString())
            put("preset_name", presetName)
        }.toString()
        // Updated only after the previous value has been captured: with calls of 40 and then 70,
        // the second event reports 70 applied and 40 previous.
        intensity = value

        analytics.track(
            FeatureProcessEndedEvent(
                qosData = qosData,
                processId = processFlowId.toString(),
                result = result.value,
                featureUsageId = flowId?.toString(),
                featureId = featureId,
                processName = "ai_scenes_intensity_applied"
            )
        )
    }

    /**
     * Marks a custom selection with a fixed style index of 0 and does not renew subFlowId.
     */
    fun trackCustomSelection(featureName: String) {
        analytics.track(
            FeatureSubFeatureStartedEvent(
                featureUsageId = flowId.toString(),
                isCustom = true,
                featureId = featureName,
                featureSubFeatureName = "selection.custom",
                subFeatureUsageId = subFlowId.toString(),
                styleIndex = 0,
            )
        )
    }

    fun trackPromptGenerated(
        prompt: String?,
        isTrendingPrompt: Boolean,
        result: Analytics.Result,
        featureName: String
    ) {
        // A null prompt sends nothing.
        if (prompt == null) return

        val qosData = JSONObject().apply {
            put("Final_text", prompt)
            put("trending_prompt_used", isTrendingPrompt)
        }.toString()

        // Here the usage id is the sub-flow id and the process id is empty, unlike in the
        // intensity event.
        analytics.track(
            FeatureProcessEndedEvent(
                qosData = qosData,
                processId = "",
                result = result.value,
                featureUsageId = subFlowId?.toString(),
                processName = "${featureName}_generate"
            )
        )
    }

    fun trackProcessEnded(
        result: Analytics.Result,
        featureId: String
    ) {
        // Both ids also go into the QoS payload, while the event's own usage id is the sub-flow
        // id.
        val qosData = JSONObject().apply {
            put("feature_usage_id", flowId.toString())
            put("sub_feature_usage_id", subFlowId.toString())
        }.toString()
        val processId = processFlowId.toString()
        // The process name always ends in _uncrop_generate, whatever featureId is passed.
        val processName = "${featureId}_uncrop_generate"

        analytics.track(
            FeatureProcessEndedEvent(
                qosData = qosData,
                processId = processId,
                result = result.value,
                featureUsageId = subFlowId?.toString(),
                processName = processName
            )
        )
    }

    enum class QosDestination {
        Subscription,
        Cancel,
        TimerExpired
    }
}
