/*
 * Sends Youniverse export events: button presses, export starts and project actions. Button
 * presses and export starts carry the shared session id from YouniverseAnalytics. The export start
 * also uses this class's own flowId as the asset id, so callers set both before exporting to avoid
 * null or empty ids.
 */
package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.ExportProcessStartedEvent
import com.dravelin.analytics.delta_events.ProjectActionEvent
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YouniverseExportAnalytics @Inject constructor(
    analytics: Analytics,
    val youniverseAnalytics: YouniverseAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {
    var flowId: FlowId? = null

    fun trackButtonPressed(buttonLabel: String) {
        val projectSessionId = youniverseAnalytics.flowId?.toString()
        analytics.track(
            ButtonPressedEvent(
                pressedButtonName = buttonLabel,
                screen = "ai_avatar_image_export",
                component = "ai_avatars",
                projectSessionId = projectSessionId,
            )
        )

    }

    fun trackExportStarted(
        source: String,
        width: Int,
        height: Int,
        type: FileHandler.MediaType
    ) {
        // MP4 and WEBP count as video, and every other media type is reported as image.
        val mediaType = when (type) {
            FileHandler.MediaType.MP4, FileHandler.MediaType.WEBP -> "video"
            else -> "image"
        }

        val projectSessionId = youniverseAnalytics.flowId?.toString()
        // The asset id is empty when no export flow id is set. It comes from the id's uuid, not
        // from the toString form used for the session id.
        val assetId = flowId?.uuid?.toString() ?: ""
        val filetype = type.fileType
        analytics.track(
            ExportProcessStartedEvent(
                destination = "camera_roll",
                assetId = assetId,
                mediaType = mediaType,
                width = width,
                height = height,
                projectSessionId = projectSessionId,
                context = source,
                filetype = filetype
            )
        )
    }

    /**
     * A null label is sent unchanged as the action but as an empty display name; this event
     * carries no session id.
     */
    fun trackProjectAction(sourceLabel: CharSequence?) {
        analytics.track(
            ProjectActionEvent(
                action = sourceLabel,
                displayName = sourceLabel ?: "",
                component = "ai_avatars",
                screen = "main_editor"
            )
        )
    }

    companion object
}
