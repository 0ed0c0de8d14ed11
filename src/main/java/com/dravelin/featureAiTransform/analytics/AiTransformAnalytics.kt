/*
 * Builds the ai_transform feature's analytics delta events and sends them through analytics. The
 * flow ids are plain mutable fields that callers set before reporting. Each report method reads
 * them at call time and sends an empty string in place of any id that is null. Ending the feature
 * sends two events in a row that carry the same result. Ending a process attaches the prompt as
 * JSON metadata. A Next button press maps the current Phase to both a source and a target screen
 * name.
 */
package com.dravelin.featureAiTransform.analytics

import com.google.gson.JsonObject
import com.dravelin.analytics.delta_events.ButtonPressedEvent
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
class AiTransformAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider,
) : BaseAnalytics(analytics, uuidProvider) {

    /**
     * Properties related to the entire analytics flow
     */
    var mainFlowId: FlowId? = null

    /**
     * Properties related to the processing flow
     */
    var processFlowId: FlowId? = null

    var secondaryFlowId: FlowId? = null

    /**
     * Reports the feature ended and the feature flow ended events.
     */
    fun reportFeatureEnded(success: Boolean) {

        // With no main flow set, the elapsed time is reported as 0.0 rather than skipping the
        // event.
        val timeStampSeconds = mainFlowId?.getElapsedSeconds() ?: 0.0

        // The result is "success" only when success is true; any other ending, including a
        // failure, is reported as "cancel".
        val featureEndedEvent = FeatureEndedEvent(
            "image",
            true,
            "ai_transform",
            timeStampSeconds,
            mainFlowId?.uuid?.toString() ?: "",
            null,
            null,
            if (success) FEATURE_SUCCESS else FEATURE_CANCEL,
            null
        )

        analytics.sendDeltaEvent(featureEndedEvent)

        // Sent after the feature-ended event, with the same flow id and result string, so both
        // events describe the same session.
        val shared = FeatureFlowEndedEvent(
            "ai_transform",
            null,
            mainFlowId?.uuid?.toString() ?: "",
            if (success) FEATURE_SUCCESS else FEATURE_CANCEL
        )
        analytics.sendDeltaEvent(shared)
    }

    /**
     * Reports the process ended event, with an error result when [failedReason] is set.
     */
    fun reportProcessEnded(failedReason: String?, prompt: String) {

        // The prompt is sent as a serialized JSON string under "final_text", for example
        // {"final_text":"a red car"}.
        val meta = JsonObject().apply {
            addProperty("final_text", prompt)
        }

        // Any non-null failedReason, even an empty one, makes the result "error"; only null gives
        // "success".
        val processEndedEvent = FeatureProcessEndedEvent(
            "image",
            failedReason,
            null,
            mainFlowId?.uuid?.toString() ?: "",
            meta.toString(),
            processFlowId?.uuid?.toString() ?: "",
            "ai_transform_generate",
            failedReason?.let { PROCESS_ERROR } ?: PROCESS_SUCCESS,
            null
        )

        analytics.sendDeltaEvent(processEndedEvent)
    }

    /**
     * Sends a button pressed analytics event when the Next button is pressed. The target screen
     * is the one shown after the Next button has been pressed on [currentScreen].
     */
    fun reportButtonPressed(currentScreen: AiTransformAnalytics.Phase) {
        val sessionId = mainFlowId?.uuid?.toString() ?: ""
        // Next from Results leads back to mask drawing, so the three phases form a cycle of
        // screens.
        val targetScreen = when (currentScreen) {
            AiTransformAnalytics.Phase.MaskDrawing -> "ai_transform_text_prompt"
            AiTransformAnalytics.Phase.TextPrompt -> "ai_transform_results"
            AiTransformAnalytics.Phase.Results -> "ai_transform_mask_drawing"
        }
        // The source name for MaskDrawing is "ai_transform_edit", while the same phase as a target
        // is "ai_transform_mask_drawing"; keep both mappings in mind when renaming screens.
        val currentScreenAnalyticsString = when (currentScreen) {
            Phase.MaskDrawing -> "ai_transform_edit"
            Phase.TextPrompt -> "ai_transform_text_prompt"
            Phase.Results -> "ai_transform_results"
        }
        val event = ButtonPressedEvent(
            "next",
            "top",
            targetScreen,
            sessionId,
            "feature usage",
            null,
            currentScreenAnalyticsString
        )
        analytics.sendDeltaEvent(event)
    }

    /**
     * The order follows the Next button path MaskDrawing, TextPrompt, Results; each when above
     * must cover every entry.
     */
    enum class Phase {
        MaskDrawing,
        TextPrompt,
        Results
    }

    /**
     * The success values are both "success", but they are kept separate for feature and process
     * results.
     */
    companion object {
        private const val FEATURE_SUCCESS = "success"
        private const val FEATURE_CANCEL = "cancel"
        private const val PROCESS_SUCCESS = "success"
        private const val PROCESS_ERROR = "error"
    }
}
