/*
 * These are the hooks the library fires at screen, editing, import and export points. The
 * embedding app supplies the implementation through PixaloopLib.Dependencies. Members without a
 * body must be implemented, while those with empty default bodies may be left alone.
 */
package com.dravelin.pixaloop.analytics

import com.dravelin.pixaloop.export.DestinationItem
import com.dravelin.pixaloop.util.MediaAnalyticsMetadata

/**
 * The library's analytics events; the embedding app implements them and sends what it needs.
 */
interface AnalyticsEventManager {
    /**
     * ScreenAnalyticsObserver calls this on every transition of a registered owner to STARTED, so
     * a screen coming back from the background reports again.
     */
    fun onScreenStarted(screenName: String)

    fun onAppOpened()

    fun onAppClosed()

    fun onEditorOpened()

    fun onEditorClosed()

    fun onExportCancelled()

    fun onExportFailed()

    fun onFeedOpened()

    fun onFeedClosed()

    fun onGalleryOpened()

    fun onMediaImported(mediaAnalyticsMetadata: MediaAnalyticsMetadata)

    fun onGalleryClosed()

    fun onOnboardingStarted()

    fun onOnboardingFinished()

    fun onPresetSelected()

    fun onProjectCreated()

    fun onProjectDeleted()

    fun onProjectSaved()

    fun onSettingsOpened()

    /**
     * The event name may be null, so implementations must accept null.
     */
    fun onNavigationEvent(eventName: String?)

    fun onShareOpened()

    fun onSubscriptionScreenOpened()

    fun onProjectOpened(activeProject: String)

    fun onToolSelected()

    fun onTutorialOpened()

    fun onUndo()

    fun onRedo()

    fun onSessionEnded()

    fun onProjectSelected(activeProject: String)

    /**
     * Implementations must handle a null exportOption. The duration is a Float, unlike the integer
     * output size.
     */
    fun trackExport(
        outputWidth: Int,
        outputHeight: Int,
        mediaDuration: Float,
        exportOption: DestinationItem?
    )

    // Library events the embedding app does not report; they do nothing unless overridden.
    fun trackFpsMeasured() {}

    fun trackTrimDone() {}

    fun trackPermissionsRequested() {}

    fun logPermissionRequested() {}

    fun logPermissionGranted() {}

    /**
     * Both arguments are nullable, and the source info is untyped.
     */
    fun logImportFailed(sessionId: String?, assetSourceInfo: Any?) {}

    fun logWhatsNewClick() {}

    fun trackStepApplied() {}

    fun trackCaptionedStep() {}

    fun trackStepChanged() {}

    fun sendBackPressedEvent() {}

    fun sendNavigationEvent() {}

    fun sendSliderChangedEvent() {}

    fun trackImportFinished() {}

    fun reportAutomateDialogCancelled() {}

    fun reportAutomateClicked() {}

    fun sendProjectAction(action: String) {}
}
