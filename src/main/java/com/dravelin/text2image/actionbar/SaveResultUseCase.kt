/*
 * Saves the selected successful result to the device gallery and reports the export to analytics.
 * Before any file work it sends two delta events: an export-flow start and an export-process
 * start. Both carry the same new export flow id, and the second also carries JSON details about
 * the prompt, style, face and aspect. The bitmap is then written as a JPEG file and copied to the
 * gallery, and the Boolean result tells whether that worked.
 */
package com.dravelin.text2image.actionbar

import androidx.core.net.toFile
import com.dravelin.analytics.delta_events.ExportFlowStartedEvent
import com.dravelin.analytics.delta_events.ExportProcessStartedEvent
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.text2image.TextToImageState
import com.dravelin.text2image.analytics.TextToImageAnalytics
import com.dravelin.text2image.results.ResultDto
import javax.inject.Inject
import org.json.JSONObject

class SaveResultUseCase @Inject constructor(
    private val state: TextToImageState,
    private val fileHandler: FileHandler,
    private val analytics: TextToImageAnalytics
) {

    suspend fun saveResult(): Boolean {
        // Throws if nothing is selected or the selected result is not a Success, and no events are
        // sent in that case.
        val success = state.results[state.selectedResultId]
            ?.let { it as? ResultDto.Success }
            ?: error("Can't save a result when there is no selected result")

        // New UUIDs are made on each call, so every save gets its own flow id and process id.
        val exportFlowId = analytics.uuidProvider.randomUUID().toString()
        val flowId = analytics.flowId.toString()
        analytics.analytics.sendDeltaEvent(ExportFlowStartedEvent(exportFlowId, "tti_2", flowId))

        val properties = JSONObject().apply {
            put("final_text", success.prompt)
            put("style", success.style?.analyticsName)
            put("character_used", success.face != null)
            put("dimension", success.aspect.name)
            put("is_watermark_added", false)
        }.toString()
        val exportId = analytics.uuidProvider.randomUUID().toString()

        analytics.analytics.sendDeltaEvent(
            ExportProcessStartedEvent(
                exportTarget = "camera_roll",
                assetType = "image",
                assetWidth = success.displayBitmap.width,
                assetHeight = success.displayBitmap.height,
                processId = exportId,
                fileFormat = "jpeg",
                exportSource = "tti_2",
                flowId = exportFlowId,
                exportDetails = properties
            )
        )
        // Returns true only when saveToGallery returns a non-null value. Any exception, including
        // the one from !! on a null uri, gives false.
        return try {
            val uri = fileHandler.saveBitmapToFile(
                success.displayBitmap,
                FileHandler.PhotoQualityCategory.Jpg90
            )
            fileHandler.saveToGallery(uri!!.toFile(), FileHandler.MediaType.JPG) != null
        } catch (e: Exception) {
            false
        }
    }
}
