/*
 * Singleton that keeps Motionleap analytics state and turns a few AnalyticsEventManager callbacks
 * into delta events, leaving the rest as empty hooks. onProjectSelected stores the active project,
 * sends a feature-started event and starts flowId, which MotionleapClientNavigator reads to time
 * the feature's end. A navigation event "export_opened" starts exportFlowId, and trackExport then
 * sends export started and ended events that share one process id. A project should be selected
 * before exporting, or the export events carry a null project.
 */
package com.dravelin.featureMotionleap

import com.dravelin.analytics.delta_events.ExportEndedEvent
import com.dravelin.analytics.delta_events.ExportStartedEvent
import com.dravelin.analytics.delta_events.FeatureStartedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.common.FlowId
import com.dravelin.photoleap.analytics.motionleap.MotionleapAnalytics
import com.dravelin.pixaloop.analytics.AnalyticsEventManager
import com.dravelin.pixaloop.export.DestinationItem
import com.dravelin.pixaloop.util.MediaAnalyticsMetadata
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MotionleapEventAnalytics @Inject constructor(
    val analytics: MotionleapAnalytics,
    private val uuidProvider: UUIDProvider
): AnalyticsEventManager {
    /**
     * Null until the first project selection, after which each selection replaces it; readers fall
     * back to 0.0 seconds while it is null.
     */
    var flowId: FlowId? = null
    var activeProject: String? = null
    /**
     * Timer for the current export, started by the "export_opened" navigation event.
     */
    var exportFlowId: FlowId? = null

    override fun onScreenStarted(screenName: String) {
    }

    override fun onAppOpened() {
    }

    override fun onAppClosed() {
    }

    override fun onEditorOpened() {
    }

    override fun onEditorClosed() {
    }

    override fun onExportCancelled() {
    }

    override fun onExportFailed() {
    }

    override fun onFeedOpened() {
    }

    override fun onFeedClosed() {
    }

    override fun onGalleryOpened() {
    }

    override fun onMediaImported(mediaAnalyticsMetadata: MediaAnalyticsMetadata) {
    }

    override fun onGalleryClosed() {
    }

    override fun onOnboardingStarted() {
    }

    override fun onOnboardingFinished() {
    }

    override fun onPresetSelected() {
    }

    override fun onProjectCreated() {
    }

    override fun onProjectDeleted() {
    }

    override fun onProjectSaved() {
    }

    override fun onSettingsOpened() {
    }

    override fun onNavigationEvent(eventName: String?) {
        // Any other event name, including null, is ignored.
        when (eventName) {
            "export_opened" -> {
                exportFlowId = FlowId(uuidProvider.provideUuid())
            }
        }
    }

    override fun onShareOpened() {
    }

    override fun onSubscriptionScreenOpened() {
    }

    /**
     * The argument is dropped; activeProject is only set by onProjectSelected.
     */
    override fun onProjectOpened(activeProject: String) {
    }

    override fun onToolSelected() {
    }

    override fun onTutorialOpened() {
    }

    override fun onUndo() {
    }

    override fun onRedo() {
    }

    override fun onSessionEnded() {
    }

    override fun onProjectSelected(activeProject: String) {
        this.activeProject = activeProject
        // activeProject was assigned just above, so the "" fallback cannot apply in this call.
        analytics.analytics.sendDeltaEvent(
            FeatureStartedEvent(
                null,
                FEATURE_NAME,
                this.activeProject ?: "",
                null,
                null,
                "home_screen",
                0
            )
        )
        // The flow timer starts after the started event is sent, so elapsed time counts from
        // selection.
        flowId = FlowId(uuidProvider.provideUuid())
    }

    override fun trackExport(
        outputWidth: Int,
        outputHeight: Int,
        mediaDuration: Float,
        exportOption: DestinationItem?
    ) {
        // Both GIF and VIDEO save locally and map to "camera_roll"; a null option gives an empty
        // target.
        val exportTarget = when (exportOption) {
            DestinationItem.FACEBOOK -> "facebook"
            DestinationItem.INSTAGRAM -> "instagram"
            DestinationItem.GIF -> "camera_roll"
            DestinationItem.TWITTER -> "twitter"
            DestinationItem.SNAPCHAT -> "snapchat"
            DestinationItem.VIDEO -> "camera_roll"
            null -> ""
        }
        // Only GIF yields "gif"; VIDEO and every social target yield "mp4", so INSTAGRAM gives
        // target "instagram" with format "mp4", and null gives "".
        val fileFormat = when (exportOption) {
            DestinationItem.GIF -> "gif"
            DestinationItem.VIDEO -> "mp4"
            null -> ""
            else -> {"mp4"}
        }
        // With no exportFlowId, a random UUID is drawn here once and both events below share it.
        val processId = exportFlowId?.uuid ?: UUID.randomUUID()

        // Both export events are sent back to back in this one call, with the ended event always
        // reporting "success".
        analytics.analytics.sendDeltaEvent(
            ExportStartedEvent(
                mediaDuration.toDouble(),
                outputHeight,
                "video",
                outputWidth,
                null,
                "motion_toolbar",
                exportTarget,
                fileFormat,
                0L,
                false,
                false,
                false,
                false,
                null,
                null,
                processId,
                activeProject,
                null,
                null
            )
        )

        analytics.analytics.sendDeltaEvent(
            ExportEndedEvent(
                foregroundExportDuration = exportFlowId?.getElapsedSeconds() ?: 0.0,
                processId = processId,
                reason = "success",
            )
        )
    }

    companion object {
        /**
         * The navigator sends this same name in its feature-ended event, so start and end events
         * match.
         */
        const val FEATURE_NAME = "motion"
    }
}
