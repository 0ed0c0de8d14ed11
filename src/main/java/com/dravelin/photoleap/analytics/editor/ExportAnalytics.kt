/*
 * Reports export screen interactions and the start and end of an export as delta analytics events.
 * trackExportStarted draws a new export id from FlowIdState and stores it, and trackExportEnded
 * sends that same id, so each end event belongs to the latest start. Both of these events also
 * send FlowIdState's current flow id. flowId is a public var that this code only reads, and it is
 * used for screen and start events.
 */
package com.dravelin.photoleap.analytics.editor

import com.dravelin.analytics.delta_events.ExportProcessEndedEvent
import com.dravelin.analytics.delta_events.ExportProcessStartedEvent
import com.dravelin.analytics.delta_events.GeneralUiItemInteractedEvent
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.FlowIdState
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject
import unnamed.Strings

@Singleton
class ExportAnalytics @Inject constructor(
    val analytics: Analytics,
    val flowIdState: FlowIdState
) {
    var flowId: UUID? = FlowIdState.emptyId
    var exportId: UUID = FlowIdState.emptyId

    /**
     * Item names other than share get an export_ prefix, so save becomes export_save. A null
     * flowId is sent as an empty string.
     */
    fun trackUiItemInteracted(source: String, subScreen: String?, itemName: String) {
        analytics.sendDeltaEvent(
            GeneralUiItemInteractedEvent(
                "export",
                if (itemName == "share") itemName else Strings.concat("export_", itemName),
                subScreen,
                source,
                null,
                flowId?.toString() ?: "",
                "tap",
                null,
                itemName
            )
        )
    }

    /**
     * Unlike the other events here, this one passes true as the second argument to sendDeltaEvent.
     */
    fun trackExportEnded(result: Analytics.Result) =
        analytics.sendDeltaEvent(
            ExportProcessEndedEvent(
                flowIdState.currentFlowId.toString(),
                exportId.toString(),
                result.value
            ),
            true
        )

    fun trackExportStarted(
        exportSource: String,
        exportTarget: String,
        fileFormat: FileHandler.MediaType,
        exportSizeWidth: Int,
        exportSizeHeight: Int,
        exportDuration: Double?,
        frameRate: Int?,
        isWatermarkRemoved: Boolean,
        isTextCaptionAdded: Boolean,
        isUncropUsed: Boolean,
    ) {
        // This must run before trackExportEnded so that the end event reports this export's id.
        exportId = flowIdState.generateId()
        // Only MP4 counts as video; every other media type is reported as image.
        val mediaType = if (fileFormat == FileHandler.MediaType.MP4) "video" else "image"
        val extraInfo = JSONObject()
        // The watermark flag is inverted, so a removed watermark is reported as false.
        extraInfo.put("is_watermark_added", !isWatermarkRemoved)
        extraInfo.put("is_text_caption_added", isTextCaptionAdded)
        extraInfo.put("uncrop_used", isUncropUsed)
        analytics.sendDeltaEvent(
            ExportProcessStartedEvent(
                exportDuration,
                exportSizeHeight,
                mediaType,
                exportSizeWidth,
                extraInfo.toString(),
                exportSource,
                exportTarget,
                ExportAnalyticsV2.run { fileFormat.toFormatName() },
                flowIdState.currentFlowId.toString(),
                frameRate?.toLong(),
                flowId?.toString() ?: "",
                exportId.toString()
            )
        )
    }
}
