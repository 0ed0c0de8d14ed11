/*
 * Builds the analytics payload for presenting the video preview screen from a value that takes no
 * arguments. Its five properties are all fixed: both trim-length limits are 0 and the asset, flow
 * and process ids are null. toLTBaseEvent copies them onto the object from
 * import_video_preview_screen_presented(), and equals, hashCode and toString read the same five,
 * so every instance equals every other and they share one hash.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.import_video_preview_screen_presented

/** Triggered when the video preview screen is presented
 */
@Deprecated("")
class ImportVideoPreviewScreenPresentedEvent : DeltaEvent {

    /**
     * Both limit fields are plain Ints set to 0, so the target always receives 0 for them, and
     * each contributes its own value as its hash.
     */
    val appTrimVideoLengthLimit: Int = 0

    val appTrimVideoLengthSubscriptionRestrictionLimit: Int = 0

    val assetId: CharSequence? = null

    val flowId: CharSequence? = null

    val processId: CharSequence? = null

    /**
     * Returns the object from import_video_preview_screen_presented() after setting its five
     * fields from this event through the labeled outer this.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return import_video_preview_screen_presented().also { ltBaseEvent ->
            ltBaseEvent.apply {
                appTrimVideoLengthLimit = this@ImportVideoPreviewScreenPresentedEvent.appTrimVideoLengthLimit
                appTrimVideoLengthSubscriptionRestrictionLimit =
                    this@ImportVideoPreviewScreenPresentedEvent.appTrimVideoLengthSubscriptionRestrictionLimit
                assetId = this@ImportVideoPreviewScreenPresentedEvent.assetId
                flowId = this@ImportVideoPreviewScreenPresentedEvent.flowId
                processId = this@ImportVideoPreviewScreenPresentedEvent.processId
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImportVideoPreviewScreenPresentedEvent

        if (appTrimVideoLengthLimit != other.appTrimVideoLengthLimit) return false
        if (appTrimVideoLengthSubscriptionRestrictionLimit != other.appTrimVideoLengthSubscriptionRestrictionLimit) return false
        if (assetId != other.assetId) return false
        if (flowId != other.flowId) return false
        if (processId != other.processId) return false

        return true
    }

    /**
     * The seed is the first limit's hash, 0, and each later step is 31 times the running value
     * plus a field hash that is 0 here. The two zero limits and the three null ids keep every step
     * at 0, so the final hash is 0.
     */
    override fun hashCode(): Int {
        var result = appTrimVideoLengthLimit.hashCode()
        result = 31 * result + appTrimVideoLengthSubscriptionRestrictionLimit.hashCode()
        result = 31 * result + (assetId?.hashCode() ?: 0)
        result = 31 * result + (flowId?.hashCode() ?: 0)
        result = 31 * result + (processId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the longer limit name through braced interpolation; the braces do not change the
     * output.
     */
    override fun toString(): String {
        return ("ImportVideoPreviewScreenPresentedEvent(" +
                "appTrimVideoLengthLimit=$appTrimVideoLengthLimit, " +
                "appTrimVideoLengthSubscriptionRestrictionLimit=${appTrimVideoLengthSubscriptionRestrictionLimit}, " +
                "assetId=$assetId, flowId=$flowId, " +
                "processId=$processId)")
    }

}
