/*
 * Reports the end of a text-to-image generation as one feature-process-ended delta event. Callers
 * set secondaryFlowId before a generation. trackProcessEnded packs the prompt and style fields
 * into ProcessDetails and serializes them to JSON with Gson. It sends the event with the secondary
 * flow's uuid as the process id, then clears secondaryFlowId so the next generation needs a new
 * one.
 */
package com.dravelin.photoleap.analytics.textToImage

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dravelin.analytics.delta_events.FeatureProcessEndedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TextToImageAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider,
) : BaseAnalytics(analytics, uuidProvider) {
    var flowId: FlowId? = null

    /**
     * Identifies one generation. It is read as the process id and set to null after each
     * trackProcessEnded, so a second call without a new value sends an empty process id.
     */
    var secondaryFlowId: FlowId? = null
    var isGenerating: Boolean = false

    val gson: Gson = GsonBuilder().create()

    fun trackProcessEnded(inputAnalytics: TextToImageInputAnalytics) {
        val details = ProcessDetails(
            finalText = inputAnalytics.finalText,
            styleId = inputAnalytics.styleId,
            styleTitle = inputAnalytics.styleTitle,
            buttonText = inputAnalytics.buttonText
        )
        val jsonString = gson.toJson(details)

        analytics.sendDeltaEvent(
            FeatureProcessEndedEvent(
                assetType = TEXT_TO_IMAGE_FEATURE,
                processDetails = jsonString,
                processId = secondaryFlowId?.uuid?.toString().orEmpty(),
                processName = TEXT_TO_IMAGE_PROCESS,
                reason = inputAnalytics.result.value
            )
        )
        secondaryFlowId = null
    }

    private companion object {
        const val TEXT_TO_IMAGE_FEATURE = "image"
        const val TEXT_TO_IMAGE_PROCESS = "text to image generate"
    }

    /**
     * JSON keys come from SerializedName, for example final_text. Because serializeNulls is not
     * enabled on the builder, Gson leaves null style or button fields out of the string.
     */
    data class ProcessDetails(
        @SerializedName("final_text") val finalText: String,
        @SerializedName("style_id") val styleId: String?,
        @SerializedName("style_title") val styleTitle: String?,
        @SerializedName("button_text") val buttonText: String?,
    )

    data class TextToImageInputAnalytics(
        val result: Analytics.Result,
        val finalText: String,
        val styleId: String?,
        val styleTitle: String?,
        val buttonText: String?,
    )
}
