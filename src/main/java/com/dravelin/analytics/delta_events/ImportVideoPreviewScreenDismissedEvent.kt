/*
 * Models the dismissal of the video preview screen as an analytics value with no constructor
 * inputs. All seven properties are fixed by their initializers, so every instance carries null ids
 * and reason, a duration of 0.0 and a width and height of 0. toLTBaseEvent copies those seven onto
 * the object from import_video_preview_screen_dismissed(), and equals, hashCode and toString read
 * the same seven, which makes any two instances equal.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.import_video_preview_screen_dismissed

/** Triggered when a user leaves the video preview screen
 */
@Deprecated("")
class ImportVideoPreviewScreenDismissedEvent : DeltaEvent {

    val assetId: CharSequence? = null

    val flowId: CharSequence? = null

    /**
     * Declared nullable but initialized to 0.0, so the target receives 0.0 rather than null.
     */
    val newAssetDuration: Double? = 0.0

    val newAssetHeight: Int = 0

    val newAssetWidth: Int = 0

    val processId: CharSequence? = null

    val reason: CharSequence? = null

    /**
     * Copies each fixed value onto the object from import_video_preview_screen_dismissed() and
     * returns that object; the labeled this selects this event's property over the target's field
     * of the same name.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return import_video_preview_screen_dismissed().also { ltBaseEvent ->
            ltBaseEvent.apply {
                assetId = this@ImportVideoPreviewScreenDismissedEvent.assetId
                flowId = this@ImportVideoPreviewScreenDismissedEvent.flowId
                newAssetDuration = this@ImportVideoPreviewScreenDismissedEvent.newAssetDuration
                newAssetHeight = this@ImportVideoPreviewScreenDismissedEvent.newAssetHeight
                newAssetWidth = this@ImportVideoPreviewScreenDismissedEvent.newAssetWidth
                processId = this@ImportVideoPreviewScreenDismissedEvent.processId
                reason = this@ImportVideoPreviewScreenDismissedEvent.reason
            }
        }
    }

    /**
     * Returns true for any two instances of this class, because each compared field comes from the
     * same fixed initializer.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImportVideoPreviewScreenDismissedEvent

        if (assetId != other.assetId) return false
        if (flowId != other.flowId) return false
        if (newAssetDuration != other.newAssetDuration) return false
        if (newAssetHeight != other.newAssetHeight) return false
        if (newAssetWidth != other.newAssetWidth) return false
        if (processId != other.processId) return false
        if (reason != other.reason) return false

        return true
    }

    /**
     * Seeds with the asset id's hash, or 0 when it is null, and folds the rest with multiplier 31.
     * Because every field is fixed, all instances produce the same value; the two Int fields each
     * add their own value, 0.
     */
    override fun hashCode(): Int {
        var result = assetId?.hashCode() ?: 0
        result = 31 * result + (flowId?.hashCode() ?: 0)
        result = 31 * result + (newAssetDuration?.hashCode() ?: 0)
        result = 31 * result + newAssetHeight.hashCode()
        result = 31 * result + newAssetWidth.hashCode()
        result = 31 * result + (processId?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("ImportVideoPreviewScreenDismissedEvent(" +
                "assetId=$assetId, " +
                "flowId=$flowId, " +
                "newAssetDuration=$newAssetDuration, " +
                "newAssetHeight=$newAssetHeight, " +
                "newAssetWidth=$newAssetWidth, " +
                "processId=$processId, " +
                "reason=$reason)")
    }

}
