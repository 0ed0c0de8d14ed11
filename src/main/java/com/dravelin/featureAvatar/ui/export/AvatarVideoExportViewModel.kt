/*
 * Drives the avatar video export screen by turning confirmed image URLs into a finished video,
 * either reused from a cache or newly exported with live progress. Lasting screen state sits in
 * three StateFlows (progress, resultUri, alertState), and one-shot commands go through
 * uiActionChannel for the fragment to collect. onImagesConfirmed must run first, because a
 * non-empty resultUri is what the share and gallery actions act on. Every failure ends in a
 * one-button alert whose button closes the screen through onDialogClick.
 */
package com.dravelin.featureAvatar.ui.export

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.ScreenPresentedEvent
import com.dravelin.featureAvatar.R.string
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoExporterUseCase
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoParamsMapper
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
class AvatarVideoExportViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val videoTemplateAnalytics: VideoTemplateAnalytics,
    private val fileHandler: FileHandler,
    private val bitmapRetriever: BitmapRetriever,
    private val videoExporterUseCase: AvatarVideoExporterUseCase,
    val paramsMapper: AvatarVideoParamsMapper,
    private val cacheUseCase: AvatarVideoCacheUseCase,
) : ViewModel() {

    /**
     * Read from the saved state under the key "avatarPack"; if it is missing, error throws
     * IllegalStateException while the ViewModel is being built.
     */
    val avatarPack = savedStateHandle.get<AvatarPack>("avatarPack")
        ?: error("AvatarPack is mandatory")

    /**
     * Holds the export percentage, or null once the video exists.
     */
    val progress = MutableStateFlow<Int?>(0)
    /**
     * Uri.EMPTY marks that no video exists yet; onBackPressed compares against it to decide
     * whether to log the back press.
     */
    val resultUri = MutableStateFlow(Uri.EMPTY)
    /**
     * Starts as Closed; a failed export, save or download sets it to an Active alert.
     */
    val alertState = MutableStateFlow<AlertDialogUiModel>(AlertDialogUiModel.Closed)
    /**
     * A Channel built with no arguments has rendezvous capacity, so send suspends until the
     * fragment receives, and trySend fails without effect when nothing is receiving at that
     * moment.
     */
    val uiActionChannel = Channel<UiAction>()

    /** Set by the fragment once it has requested the export, so a recreated fragment does not do it twice. */
    var exportRequested = false

    /**
     * Not a suspending function, so it uses trySend and can be called from plain click handlers
     * such as the back press and the alert button.
     */
    fun close() {
        videoTemplateAnalytics.trackScreenPresented(true)
        uiActionChannel.trySend(UiAction.Close)
    }

    /**
     * The back press is logged only while the export is still unfinished (resultUri is still
     * EMPTY); the screen closes in either case.
     */
    fun onBackPressed() {
        if (resultUri.value == Uri.EMPTY) {
            val flowId = videoTemplateAnalytics.avatarAnalytics.flowId
            videoTemplateAnalytics.analytics.sendDeltaEvent(
                ButtonPressedEvent(
                    "back",
                    null,
                    "dnd_ai_avatar_video_progress",
                    flowId?.toString(),
                    "ai_avatars",
                    null,
                    "dnd_ai_avatar_bundle_export_screen"
                )
            )
        }
        close()
    }

    /**
     * Each URL is downloaded and saved as a JPG in turn, so the paths keep the input order (two
     * URLs give two paths, first to first). A null path makes !! throw, which lands in the catch
     * below as the generic failure alert.
     */
    fun onImagesConfirmed(imageUrls: Array<String>) {
        viewModelScope.launch {
            try {
                val paths = imageUrls.map {
                    val bitmap = bitmapRetriever.retrieveFromUrl(it)
                    fileHandler.saveBitmap(bitmap, FileHandler.MediaType.JPG).path!!
                }

                val params = paramsMapper.createVideoParams(avatarPack, paths)

                // The cache lookup is keyed by the mapped params, so the same pack and image paths
                // can reuse an earlier video.
                when(val cachedVideo = cacheUseCase.getCachedVideoUri(params)) {
                    is AvatarVideoCacheUseCase.CachedVideo.Exists -> {
                        // A cache hit skips the export. Progress is cleared, and no result
                        // analytics or rate-us prompt are sent.
                        progress.value = null
                        resultUri.value = cachedVideo.uri
                    }
                    else -> {
                        // Reset before exporting so an earlier value does not show; the callback
                        // then writes each reported percentage.
                        progress.value = 0
                        videoExporterUseCase
                            .createVideo(params) { progress.value = it }
                            .onSuccess {
                                val flowId = videoTemplateAnalytics.avatarAnalytics.flowId
                                videoTemplateAnalytics.analytics.sendDeltaEvent(
                                    ScreenPresentedEvent(
                                        flowId?.toString(),
                                        videoTemplateAnalytics.uuidProvider.provideUuid().toString(),
                                        "dnd_ai_avatar_video_result",
                                        null
                                    )
                                )
                                // Progress is cleared before the URI is set, so the UI sees the
                                // finished state before it gets the result.
                                progress.value = null
                                resultUri.value = it
                                // Suspends until the fragment takes the event, so the coroutine
                                // stays here until then.
                                uiActionChannel.send(UiAction.ShowRateUs)
                            }
                            .onFailure { throwable ->
                                Timber.tag(TAG).e(throwable, "error while creating avatar movie")
                                // A failed export comes back as a Result failure rather than an
                                // exception, so it is handled here and not in the catch.
                                alertState.value = createAlert(
                                    title = string.avatar_video_creation_failed,
                                    message = string.avatar_video_try_again
                                )
                            }
                    }
                }
            } catch (e: Exception) {
                // Network failures get their own error message
                if (e.cause.toString().contains("UnknownHostException")) {
                    // Matches on the cause's text. A cause of java.net.UnknownHostException gives
                    // the network message. A null cause prints as "null" and falls to the generic
                    // alert.
                    alertState.value = createAlert(
                        title = string.avatar_selfie_default_error_title,
                        message = string.avatar_selfie_default_error_message
                    )
                } else {
                    alertState.value = createAlert(
                        title = string.avatar_video_creation_failed,
                        message = string.avatar_video_try_again
                    )
                }
            }
        }
    }

    /** The alert's only button closes the screen. */
    fun onDialogClick(action: AlertDialogUiModel.Active.AlertAction) {
        // CLOSE is the only constant, so this when covers every action.
        when (action) {
            AlertDialogUiModel.Active.AlertAction.CLOSE -> close()
        }
    }

    /**
     * Launched because send suspends until the fragment collects the Share event.
     */
    fun onShare(uri: Uri) {
        viewModelScope.launch {
            uiActionChannel.send(UiAction.Share(uri))
        }
    }

    /**
     * Saves under the pack's type. On success a toast event is sent; a failure is only logged and
     * shows no alert.
     */
    fun saveToGallery(uri: Uri) {
        viewModelScope.launch {
            videoExporterUseCase
                .saveVideoToGallery(uri, avatarPack.packType)
                .onSuccess {
                    uiActionChannel.send(UiAction.ShowSavedToGalleryToast)
                }
                .onFailure { throwable ->
                    Timber.tag(TAG).e(throwable, "error while saving avatar movie to gallery")
                }
        }
    }

    /**
     * Builds an alert whose single button uses the defaults (OK label, CONFIRM style, CLOSE
     * action), so pressing it reaches close().
     */
    fun createAlert(@StringRes title: Int, @StringRes message: Int): AlertDialogUiModel.Active {
        return AlertDialogUiModel.Active(
            title = title,
            message = message,
            buttons = listOf(
                AlertDialogUiModel.Active.AlertButtonUiModel()
            )
        )
    }

    /**
     * One-shot commands for the fragment; Share and ShowPicker carry the data the fragment needs.
     */
    sealed interface UiAction {
        object Close : UiAction
        object ShowRateUs : UiAction
        object ShowSavedToGalleryToast : UiAction
        data class Share(val uri: Uri) : UiAction
        data class ShowPicker(val avatarPack: AvatarPack) : UiAction
    }

    /**
     * Active carries the string resources to show; Closed means no dialog is showing.
     */
    sealed interface AlertDialogUiModel {
        data class Active(
            @param:StringRes val title: Int,
            @param:StringRes val message: Int,
            val buttons: List<AlertButtonUiModel>
        ) : AlertDialogUiModel {
            enum class AlertAction { CLOSE }
            data class AlertButtonUiModel(
                @param:StringRes val label: Int = string.avatar_cancel_alert_ok,
                val style: PLAlertButtonStyle = PLAlertButtonStyle.CONFIRM,
                val action: AlertAction = AlertAction.CLOSE
            )
        }

        object Closed : AlertDialogUiModel
    }

    /**
     * Log tag for the Timber error calls.
     */
    private companion object {
        const val TAG = "YouniverseExportViewModel"
    }
}
