/*
 * Tracks the avatar image export screen through button presses, the start of an export and a
 * project action event. Button and export events attach the shared AvatarAnalytics.flowId as the
 * flow id. The export's process id comes from this class's own flowId, which callers set before
 * trackExportStarted, or else the id is sent empty.
 */
package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.ExportProcessStartedEvent
import com.dravelin.analytics.delta_events.ProjectActionEvent
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.editor.ExportAnalyticsV2
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AvatarExportAnalytics @Inject constructor(
    analytics: Analytics,
    private val avatarAnalytics: AvatarAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    var flowId: FlowId? = null

    fun trackButtonPressed(name: String) {
        analytics.sendDeltaEvent(
            ButtonPressedEvent(
                flowName = AVATAR_FEATURE,
                flowId = avatarAnalytics.flowId?.toString(),
                screenName = "ai_avatar_image_export",
                buttonIdentifier = name
            )
        )
    }

    fun trackExportStarted(exportDestination: String, width: Int, height: Int, type: FileHandler.MediaType) {
        // MP4 and WEBP count as video and any other media type as image, so a WEBP export is
        // reported with assetType video.
        val assetType = when (type) {
            FileHandler.MediaType.MP4 -> VIDEO_ASSET_TYPE
            FileHandler.MediaType.WEBP -> VIDEO_ASSET_TYPE
            else -> IMAGE_ASSET_TYPE
        }

        // The export source is always camera_roll. The file format name comes from
        // ExportAnalyticsV2's toFormatName extension, which is run in that object's scope so the
        // extension resolves on type.
        analytics.sendDeltaEvent(
            ExportProcessStartedEvent(
                assetHeight = height,
                assetType = assetType,
                assetWidth = width,
                exportTarget = exportDestination,
                exportSource = CAMERA_ROLL,
                fileFormat = ExportAnalyticsV2.run { type.toFormatName() },
                flowId = avatarAnalytics.flowId?.toString(),
                processId = flowId?.uuid?.toString().orEmpty(),
            )
        )
    }

    /**
     * A null action is sent as an empty project id.
     */
    fun trackProjectAction(action: CharSequence?) {
        // The created project id and previous quickart type are always null, and the quickart type
        // is fixed to the avatar feature.
        analytics.sendDeltaEvent(
            ProjectActionEvent(
                createdProjectId = null,
                previousQuickartType = null,
                projectId = action ?: "",
                quickartType = AVATAR_FEATURE
            )
        )
    }

    private companion object {
        const val AVATAR_FEATURE = "ai_avatars"
        const val CAMERA_ROLL = "camera_roll"
        const val VIDEO_ASSET_TYPE = "video"
        const val IMAGE_ASSET_TYPE = "image"
    }
}
