/*
 * Turns the image URIs chosen for an avatar pack into a video, reports progress and the result
 * through state flows, and sends one-off screen events through a channel. onImagesConfirmed stores
 * each image as a JPG file, maps the files and the pack into export parameters, and uses a cached
 * video when one exists. Otherwise it runs the exporter and feeds its percentage callback into
 * progress. Failures and exceptions become an alert dialog model. Once resultUri holds a video,
 * the share and save methods act on it.
 */
package com.dravelin.featureYouniverse.ui.export

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.ScreenPresentedEvent
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.export.video.AvatarVideoExporterUseCase
import com.dravelin.featureYouniverse.ui.export.video.AvatarVideoParamsMapper
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.photoleap.analytics.youniverse.VideoTemplateAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class YouniverseVideoExportViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val videoTemplateAnalytics: VideoTemplateAnalytics,
    private val fileHandler: FileHandler,
    private val bitmapRetriever: BitmapRetriever,
    private val exporterUseCase: AvatarVideoExporterUseCase,
    private val paramsMapper: AvatarVideoParamsMapper,
    private val cacheUseCase: AvatarVideoCacheUseCase,
) : ViewModel() {

    /**
     * Read once at construction. A missing argument throws IllegalStateException, so the screen
     * must always be opened with an avatarPack in its saved state.
     */
    private val avatarPack = savedStateHandle.get<AvatarPack>(avatarPackArg)
        ?: error("AvatarPack is mandatory")

    // null -> not in progress
    val progress = MutableStateFlow<Int?>(0)
    /**
     * Stays Uri.EMPTY until a video exists. onBackPressed uses this to tell whether the user is
     * leaving during progress or after the result.
     */
    val resultUri = MutableStateFlow(Uri.EMPTY)
    val alertDialog = MutableStateFlow<AlertDialogUiModel>(AlertDialogUiModel.Closed)
    /**
     * A default Channel() has no buffer, so send suspends until the UI collects the event. That is
     * why the senders below run inside viewModelScope.launch.
     */
    val uiActions = Channel<UiAction>()

    companion object {
        private const val avatarPackArg = "avatarPack"
    }

    fun close() {
        videoTemplateAnalytics.trackScreenClosed(true)
        // trySend does not suspend. With this unbuffered channel, it delivers Close only if a
        // collector is waiting at that moment.
        uiActions.trySend(UiAction.Close)
    }

    fun onBackPressed() {
        // The back-button event is tracked only while no result exists. After the result is shown,
        // back just closes the screen.
        if (resultUri.value == Uri.EMPTY) {
            val flowId = videoTemplateAnalytics.flowIdProvider.flowId?.toString()
            videoTemplateAnalytics.analytics.track(
                ButtonPressedEvent(
                    "back",
                    null,
                    "dnd_ai_avatar_video_progress",
                    flowId,
                    "ai_avatars",
                    null,
                    "dnd_ai_avatar_bundle_export_screen"
                )
            )
        }
        close()
    }

    @Suppress("LongMethod")
    fun onImagesConfirmed(imageUris: Array<String>) {
        viewModelScope.launch {
            try {

                // Each input URI is decoded to a bitmap and written to a new JPG file, so the
                // mapper receives local file paths rather than the original URIs.
                val resolvedImageUris = imageUris.map {
                    val bitmap = bitmapRetriever.getBitmap(it)
                    // A null path makes !! throw a NullPointerException. The catch block below
                    // turns it into the generic error dialog.
                    fileHandler.saveBitmap(bitmap, FileHandler.MediaType.JPG).path!!
                }

                val exportParams = paramsMapper.map(avatarPack, resolvedImageUris)

                val cachedUri = cacheUseCase.getCachedVideoUri(exportParams)
                // A cache hit skips the export entirely: progress is cleared, but no result screen
                // is tracked and no rate-us prompt is sent.
                if (cachedUri is AvatarVideoCacheUseCase.CachedVideo.Exists) {
                    progress.value = null
                    resultUri.value = cachedUri.uri
                    return@launch
                }

                // Progress is reset to 0 before exporting, which shows a fresh progress state even
                // after an earlier attempt.
                progress.value = 0
                exporterUseCase
                    .exportVideo(exportParams) { progressInPercent ->
                        progress.value = progressInPercent
                    }
                    .onSuccess { videoUri ->
                        videoTemplateAnalytics.analytics.track(
                            ScreenPresentedEvent(
                                videoTemplateAnalytics.flowIdProvider.flowId?.toString(),
                                videoTemplateAnalytics.newPresentationId().toString(),
                                "dnd_ai_avatar_video_result",
                                null
                            )
                        )
                        // Progress is cleared before resultUri is set, so the UI ends the progress
                        // state as the result arrives.
                        progress.value = null
                        resultUri.value = videoUri
                        uiActions.send(UiAction.ShowRateUs)
                    }
                    .onFailure {
                        // The export reported failure without throwing. This path always shows the
                        // generic error, never the network one.
                        Timber.tag("YouniverseExportViewModel")
                            .e(it, "error while creating avatar movie")
                        alertDialog.value = createAlertDialog(
                            R.string.error_alert_message,
                            R.string.error_alert_message_detailed
                        )
                    }
            } catch (e: Exception) {
                // The check matches the cause's text. For example, a cause of
                // java.net.UnknownHostException prints its class name, so it matches and the
                // network dialog is shown. A null cause prints "null" and falls through to the
                // generic dialog.
                val isNetworkError = e.cause.toString().contains("UnknownHostException")
                if (isNetworkError) {
                    alertDialog.value = createAlertDialog(
                        R.string.network_error_alert_message,
                        R.string.network_error_alert_message_detailed
                    )
                } else {
                    alertDialog.value = createAlertDialog(
                        R.string.error_alert_message,
                        R.string.error_alert_message_detailed
                    )
                }
            }
        }
    }

    /**
     * Every dialog built here has a single default button (OK label, CONFIRM style, CLOSE action).
     */
    private fun createAlertDialog(
        @StringRes title: Int,
        @StringRes message: Int
    ): AlertDialogUiModel.Active =
        AlertDialogUiModel.Active(
            title = title,
            message = message,
            buttons = listOf(AlertDialogUiModel.Active.AlertButtonUiModel())
        )

    fun onShare(resultUri: Uri) {
        // Runs in a coroutine because send suspends until the UI takes the Share event.
        viewModelScope.launch {
            uiActions.send(UiAction.Share(resultUri))
        }
    }

    fun saveToGallery(resultUri: Uri) {
        viewModelScope.launch {
            // Only success produces an event, the saved-to-gallery toast. On failure nothing is
            // sent to the UI.
            exporterUseCase
                .saveVideoToGallery(resultUri, avatarPack.packType)
                .onSuccess {
                    uiActions.send(UiAction.ShowSavedToGalleryToast)
                }
        }
    }

    /**
     * One-off events for the screen, sent through uiActions rather than held as state.
     */
    sealed interface UiAction {
        object Close : UiAction
        data class Share(val uri: Uri) : UiAction
        object ShowRateUs : UiAction
        object ShowSavedToGalleryToast : UiAction
        data class ShowPicker(val avatarPack: AvatarPack) : UiAction
    }

    sealed interface AlertDialogUiModel {
        data class Active(
            @StringRes val title: Int,
            @StringRes val message: Int,
            val buttons: List<AlertButtonUiModel>
        ) : AlertDialogUiModel {
            data class AlertButtonUiModel(
                @StringRes val label: Int = R.string.message_dialog_ok_btn,
                val style: PLAlertButtonStyle = PLAlertButtonStyle.CONFIRM,
                val action: AlertAction = AlertAction.CLOSE
            )

            enum class AlertAction {
                CLOSE
            }
        }

        /**
         * The initial value of alertDialog, meaning no dialog is shown.
         */
        object Closed : AlertDialogUiModel
    }

}
