/*
 * Sends the text-to-image feature's analytics events through the inherited analytics sender:
 * toolbar item interactions, dismissal of a message view, and the end of a generation run. Item
 * interactions are tagged with the flow id held on this singleton. Generation results carry the
 * caller's process UUID and a JSON summary of the request.
 */
package com.dravelin.text2image.analytics

import com.dravelin.analytics.delta_events.FeatureItemInteractionEvent
import com.dravelin.analytics.delta_events.FeatureProcessEndedEvent
import com.dravelin.analytics.delta_events.MessageViewDismissedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import com.dravelin.text2image.aspects.AspectRatio
import com.dravelin.text2image.face.FaceDto
import com.dravelin.text2image.style.StyleDto
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class TextToImageAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    /**
     * Starts from the base class's createFlow; because it is a var, a new flow can replace it, and
     * later interaction events then carry the new id.
     */
    var flowId: FlowId = createFlow()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var messageId: String

    var isMessageVisible = false

    fun logItemInteraction(button: ActionBarButton) {
        // Each call draws a fresh UUID from uuidProvider as the event's own id, so two taps on the
        // same button give two distinct ids under one flow.
        analytics.sendDeltaEvent(
            FeatureItemInteractionEvent(
                this.flowId.toString(),
                uuidProvider.provideUuid().toString(),
                button.label
            )
        )
    }

    fun logMessageDismissed(
        destination: String?,
        presentationId: String
    ) {
        // The reason is always the literal "dismissed"; a null destination is passed through
        // unchanged.
        analytics.sendDeltaEvent(
            MessageViewDismissedEvent(
                destination = destination,
                presentationId = presentationId,
                reason = "dismissed"
            )
        )
    }


    fun logGenerationEnded(
        processUuid: String,
        feedback: String?,
        success: Boolean,
        prompt: String,
        style: StyleDto?,
        aspectRatio: AspectRatio,
        selectedFace: FaceDto?
    ) {
        // org.json drops a key whose put value is null, so a null style leaves "style" out
        // entirely. For example, a square run with no face gives character_used false and
        // dimension set to that enum's name.
        val details = JSONObject().apply {
            put("final_text", prompt)
            put("style", style?.analyticsName)
            put("character_used", selectedFace != null)
            put("dimension", aspectRatio.name)
        }

        // The outcome flag maps to "success" or "failure", and objectId is a new UUID on every
        // call.
        analytics.sendDeltaEvent(
            FeatureProcessEndedEvent(
                reason = feedback, objectId = uuidProvider.provideUuid().toString(),
                processDetails = details.toString(), processId = processUuid,
                processName = "tti_2_generation", returnedValue = if (success) "success" else "failure"
            )
        )
    }

    companion object {
    }
}
