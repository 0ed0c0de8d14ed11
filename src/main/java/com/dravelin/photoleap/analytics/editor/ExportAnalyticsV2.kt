/*
 * Reports the start and end of an export as delta events and links the two through a flow held in
 * a field. reportExportStarted creates a new flow, stores it and sends its uuid as the processId.
 * reportExportEnded reads the elapsed seconds and uuid from that flow, sends a "success" event and
 * clears the field. Because the class is a singleton, it tracks only one export at a time. A
 * second start before an end replaces the first flow. An end without a start still sends an event,
 * with duration 0.0 and the uuid of a newly created flow.
 */
package com.dravelin.photoleap.analytics.editor

import com.dravelin.analytics.delta_events.ExportEndedEvent
import com.dravelin.analytics.delta_events.ExportStartedEvent
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Analytics helper that is meant to be used for exporting a render. V2 is compatible with delta.
 */
@Singleton
class ExportAnalyticsV2 @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    /**
     * Set by reportExportStarted and reset to null by reportExportEnded, so it is null between
     * exports.
     */
    private var flowId: FlowId? = null

    companion object {
        /**
         * The `when` is an expression over the enum, so adding a MediaType constant will not
         * compile until it gets a branch here.
         */
        fun FileHandler.MediaType.toFormatName(): String {
            return when (this) {
                FileHandler.MediaType.JPG -> "jpeg"
                FileHandler.MediaType.PNG -> "png"
                FileHandler.MediaType.WEBP -> "webp"
                FileHandler.MediaType.MP4 -> "mp4"
            }
        }
    }

    fun reportExportStarted(
        exportSource: String,
        exportTarget: String,
        fileFormat: FileHandler.MediaType,
        width: Int?,
        height: Int?,
        skipAudio: Boolean,
        isPremium: Boolean,
        parentTemplateId: String?,
        includeMetadata: Boolean
    ) {
        // Any flow from an export that never ended is overwritten here.
        flowId = createFlow()

        // A null width or height is sent as 0, and only MP4 is reported as "video".
        // parentTemplateId must be a valid UUID string or UUID.fromString throws.
        analytics.sendDeltaEvent(
            ExportStartedEvent(
                assetHeight = height ?: 0,
                assetWidth = width ?: 0,
                assetType = if (fileFormat == FileHandler.MediaType.MP4) "video" else "image",
                assetDuration = 0.0,
                cameraSessionId = null,
                exportSource = exportSource,
                exportTarget = exportTarget,
                fileFormat = fileFormat.toFormatName(),
                frameRate = null,
                isPro = isPremium,
                isSoundMuted = skipAudio,
                isTextCaptionAdded = null,
                isWatermarkAdded = false,
                parentTemplateId = parentTemplateId?.let(UUID::fromString),
                presetName = null,
                processId = flowId!!.uuid,
                projectId = null,
                resolution = null,
                templateDescription = null
            )
        )
    }

    fun reportExportEnded() {
        // Without a started flow, the duration falls back to 0.0.
        val duration = flowId?.getElapsedSeconds() ?: 0.0
        // Falls back to a new flow's uuid, so the event always carries an id even when it cannot
        // be paired with a start.
        val localId = flowId?.uuid ?: createFlow().uuid
        analytics.sendDeltaEvent(
            ExportEndedEvent(duration, localId, "success"),
            true
        )
        // Cleared so that a later end without a new start does not reuse this flow's id or elapsed
        // time.
        flowId = null
    }
}
