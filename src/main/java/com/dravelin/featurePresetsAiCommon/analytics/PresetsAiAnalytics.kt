/*
 * Sends delta analytics events for the AI presets feature, tying each one to flow ids kept in the
 * shared FeatureIdState. logFeatureStarted puts a new flow into firstFlowId, and later button,
 * message, sub-feature and process events read that id. logFeatureEnded reports the flow's elapsed
 * time and then replaces the flow with a fresh one. Message events share a messageId set when a
 * message is presented, so presentation must come before dismissal. Intensity events remember the
 * last applied value so the next event can report it as the previous one.
 */
package com.dravelin.featurePresetsAiCommon.analytics

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureEndedEvent
import com.dravelin.analytics.delta_events.FeatureFlowEndedEvent
import com.dravelin.analytics.delta_events.FeatureFlowStartedEvent
import com.dravelin.analytics.delta_events.FeatureProcessEndedEvent
import com.dravelin.analytics.delta_events.FeatureStartedEvent
import com.dravelin.analytics.delta_events.FeatureSubFeatureStartedEvent
import com.dravelin.analytics.delta_events.MessageViewDismissedEvent
import com.dravelin.analytics.delta_events.MessageViewPresentedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * The class is a singleton, so messageId, intensity and the flow ids are shared by every place
 * that injects it.
 */
@Singleton
class PresetsAiAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider,
    featureIdState: FeatureIdState
) : BaseAnalytics(analytics, uuidProvider) {

    val featureIdState: FeatureIdState = featureIdState
    /**
     * This class never assigns it; logIntensityApplied and logUncropGenerateEnded send it as
     * processId.
     */
    var featureFlowId: FlowId? = null
    /**
     * This class never assigns it; generate, sub-feature, intensity and uncrop events read it as
     * the sub-feature usage id.
     */
    var subFeatureFlowId: FlowId? = null

    /**
     * logMessagePresented sets it and logMessageDismissed reads it; as a lateinit, reading it
     * before the first presentation throws UninitializedPropertyAccessException.
     */
    private lateinit var messageId: String

    /**
     * Holds the value from the last logIntensityApplied call, and is null until that first call.
     */
    private var intensity: Int? = null

    /**
     * Starts a new flow first so that both started events carry the same usage id.
     */
    fun logFeatureStarted(source: String, featureName: String) {
        featureIdState.firstFlowId = createFlow()
        // Falls back to an empty string when no flow id is set.
        val featureUsageId = featureIdState.firstFlowId?.uuid?.toString().orEmpty()
        val featureStartedEvent = FeatureStartedEvent(
            "image",
            featureName,
            featureUsageId,
            null,
            null,
            source,
            0,
        )
        analytics.sendDeltaEvent(featureStartedEvent)
        val featureFlowStartedEvent = FeatureFlowStartedEvent(
            "image",
            featureName,
            featureUsageId,
            source
        )
        analytics.sendDeltaEvent(featureFlowStartedEvent)
    }

    fun logFeatureEnded(
        isSuccess: Boolean,
        entryPoint: String?,
        featureName: String,
        entitlementReferrer: String?
    ) {
        // Uses 0.0 seconds when there is no current flow.
        val flowTimeInSeconds = featureIdState.firstFlowId?.getElapsedSeconds() ?: 0.0
        val featureUsageId = featureIdState.firstFlowId?.uuid?.toString().orEmpty()
        val flowEndStatus = if (isSuccess) {
            "success"
        } else {
            "exit_on_result_screen"
        }
        // A given entitlementReferrer always wins; otherwise a success uses entryPoint and a
        // failure sends null. For example, null referrer with success and entryPoint "gallery"
        // gives "gallery".
        val entitlementReferrerToSend = entitlementReferrer
            ?: if (isSuccess) {
                entryPoint
            } else {
                null
            }
        val featureEndedEvent = FeatureEndedEvent(
            "image", isSuccess, featureName, flowTimeInSeconds,
            featureUsageId, null, null, flowEndStatus, entitlementReferrerToSend
        )
        analytics.sendDeltaEvent(featureEndedEvent)
        val featureFlowEndedEvent = FeatureFlowEndedEvent(
            featureName,
            entitlementReferrerToSend,
            featureUsageId,
            flowEndStatus
        )
        analytics.sendDeltaEvent(featureFlowEndedEvent)

        // Starts a fresh flow so that events after the end are not tied to the finished one.
        featureIdState.firstFlowId = createFlow()
    }

    fun logMessagePresented() {
        // Each presentation gets a new id, which the matching dismissal then reuses.
        messageId = uuidProvider.randomUUID().toString()
        analytics.sendDeltaEvent(
            MessageViewPresentedEvent(
                messageId,
                "ai_presets",
                featureIdState.firstFlowId.toString()
            )
        )
    }

    /**
     * Sends the messageId of the most recent presentation with a fixed "dismissed" status.
     */
    fun logMessageDismissed(buttonName: String?, presentationId: String) {
        analytics.sendDeltaEvent(
            MessageViewDismissedEvent(
                buttonName,
                messageId,
                "dismissed"
            )
        )
    }

    /**
     * Builds screen names from featureName; for example, "sky" gives screen "sky_main".
     */
    fun logSaveButtonPressed(destination: String, featureName: String) {
        analytics.sendDeltaEvent(
            ButtonPressedEvent(
                buttonIdentifier = "save",
                buttonLocation = "top",
                destination = destination,
                flowId = featureIdState.firstFlowId?.toString(),
                screenName = "${featureName}_main"
            )
        )
    }

    /**
     * With featureName "sky", the destination is "sky_results" and the screen is
     * "sky_text_prompt".
     */
    fun logNextButtonPressed(featureName: String) {
        analytics.sendDeltaEvent(
            ButtonPressedEvent(
                buttonIdentifier = "next",
                buttonLocation = null,
                destination = "${featureName}_results",
                flowId = featureIdState.firstFlowId?.toString(),
                screenName = "${featureName}_text_prompt"
            )
        )
    }

    fun logGenerateEnded(genderOption: String?, isDrawingUsed: Boolean, result: Analytics.Result, featureName: String) {
        // Nothing is sent when no gender option is given.
        if (genderOption == null) return
        val jsonValue = JSONObject()
        jsonValue.put("Final_text", genderOption)
        jsonValue.put("trending_prompt_used", isDrawingUsed)
        // Sends the sub-feature flow as objectId with an empty processId, and names the process
        // after the feature, as in "sky_generate".
        analytics.sendDeltaEvent(
            FeatureProcessEndedEvent(
                assetType = null,
                objectId = subFeatureFlowId?.toString(),
                processDetails = jsonValue.toString(),
                processId = "",
                processName = "${featureName}_generate",
                reason = result.value
            )
        )
    }

    /**
     * Marks the sub-feature as custom (flag true) with the fixed style "selection.custom" and
     * session 0.
     */
    fun logCustomSelectionStarted(featureName: String) {
        val featureFlowId = featureIdState.firstFlowId.toString()
        val subFeatureFlowId = subFeatureFlowId.toString()
        val featureSubFeatureStartedEvent = FeatureSubFeatureStartedEvent(
            featureFlowId,
            true, featureName, "selection.custom", subFeatureFlowId, 0
        )
        analytics.sendDeltaEvent(featureSubFeatureStartedEvent)
    }

    /**
     * Same event as the custom selection, but with the flag false and the style and session taken
     * from the caller.
     */
    fun logSubFeatureStarted(style: String, session: Int, featureName: String) {
        val featureFlowId = featureIdState.firstFlowId.toString()
        val subFeatureFlowId = subFeatureFlowId.toString()
        val featureSubFeatureStartedEvent =
            FeatureSubFeatureStartedEvent(
                featureFlowId,
                false,
                featureName,
                style,
                subFeatureFlowId,
                session
            )
        analytics.sendDeltaEvent(featureSubFeatureStartedEvent)
    }

    fun logIntensityApplied(
        newValue: Int?,
        presetName: String,
        reason: Analytics.Result,
        imageSrc: String?
    ) {
        val jsonValue = JSONObject()
        // With org.json, putting a null value removes the key, so a null newValue or a null
        // previous intensity is left out of the details.
        jsonValue.put("intensity_applied", newValue)
        jsonValue.put(
            "previous intensity", intensity
        )
        jsonValue.put("subfeature_usage_id", subFeatureFlowId?.toString())
        jsonValue.put("preset_name", presetName)
        // Saved only after the old value is written, so calls with 40 and then 70 report 70 as
        // applied and 40 as previous.
        intensity = newValue
        analytics.sendDeltaEvent(
            FeatureProcessEndedEvent(
                assetType = imageSrc,
                objectId = featureIdState.firstFlowId?.toString(),
                processDetails = jsonValue.toString(),
                processId = featureFlowId.toString(),
                processName = "ai_scenes_intensity_applied",
                reason = reason.value
            )
        )
    }

    /**
     * The process name gets a suffix: "sky" becomes "sky_uncrop_generate".
     */
    fun logUncropGenerateEnded(result: Analytics.Result, processName: String) {
        val jsonValue = JSONObject()
        jsonValue.put("feature_usage_id", featureIdState.firstFlowId.toString())
        jsonValue.put("sub_feature_usage_id", subFeatureFlowId.toString())
        analytics.sendDeltaEvent(
            FeatureProcessEndedEvent(
                assetType = null,
                objectId = subFeatureFlowId?.toString(),
                processDetails = jsonValue.toString(),
                processId = featureFlowId.toString(),
                processName = "${processName}_uncrop_generate",
                reason = result.value
            )
        )
    }
}
