/*
 * Backs the export screen: it reads ExportScreenArgs from saved state, loads the media through
 * ExportUseCase, and exposes image, save/share and print progress as state flows. One-off
 * navigation and dialog actions go to the screen through a Channel that the screen must collect.
 * Saves start in saveBitmap or saveVideo, which log the start to both analytics trackers and call
 * the use case; the result then goes to savedSuccessfully or saveFailed, and these update
 * saveShareState. The mediaSaved flag links the save and share paths to onCleared, which logs a
 * Cancel result only when nothing was saved or shared.
 */
package com.dravelin.export

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import com.dravelin.export.model.DialogErrorMessage
import com.dravelin.export.model.ImageUiModel
import com.dravelin.export.model.PrintDialogErrorMessage
import com.dravelin.export.model.PrintItem
import com.dravelin.export.model.PrintUiModel
import com.dravelin.export.model.SaveShareUiModel
import com.dravelin.export.model.UIActionV2
import com.dravelin.export.store.SharableMedia
import com.dravelin.export.store.SharableMediaInput
import com.dravelin.export.usecase.ExportDeeplinkUseCase
import com.dravelin.export.usecase.ExportPrintUseCase
import com.dravelin.export.usecase.ExportSettingsUseCase
import com.dravelin.export.usecase.ExportUseCase
import com.dravelin.export.utils.isNoSpaceError
import com.dravelin.export.utils.isPermissionError
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.ExportAnalytics
import com.dravelin.photoleap.analytics.editor.ExportAnalyticsV2
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class ExportViewModelV2 @Inject constructor(
    val dispatchers: InjectedDispatchers,
    val exportUseCase: ExportUseCase,
    val analyticsV2: ExportAnalyticsV2,
    val analytics: ExportAnalytics,
    val exportSettingsUseCase: ExportSettingsUseCase,
    savedStateHandle: SavedStateHandle,
    val exportDeeplinkUseCase: ExportDeeplinkUseCase,
    val exportPrintUseCase: ExportPrintUseCase,
    val bitmapInterchange: BitmapInterchange
) : ViewModel() {
    /**
     * Read once at construction, and the !! throws a NullPointerException when the saved state has
     * no value under this key, so the navigation route must always supply it.
     */
    val screenArgs: ExportScreenArgs = savedStateHandle["exportBitmapStoreArgs"]!!

    val imageUiState = MutableStateFlow<ImageUiModel>(ImageUiModel.Loading)
    val saveShareState = MutableStateFlow<SaveShareUiModel>(SaveShareUiModel.None)
    val printState = MutableStateFlow<PrintUiModel>(PrintUiModel.None)

    /**
     * This has the default rendezvous capacity, so each send suspends its coroutine until the
     * screen receives the action.
     */
    val uiActions = Channel<UIActionV2>()

    /**
     * Fixed at construction; loadMedia takes its own flag, and with saveAfterLoad it reads the
     * current value from the use case instead.
     */
    val watermarkEnabled = screenArgs.watermarkEnabled

    /**
     * Set by a successful save or share; onCleared logs a Cancel result only while this is still
     * false.
     */
    var mediaSaved = false
    /**
     * Holds the bitmap of the first loaded SharableBitmap; goToDeeplink reads it for the enhance
     * action and does nothing while it is null.
     */
    val sourceBitmapState = MutableStateFlow<Bitmap?>(null)
    val sharableMediaState = MutableStateFlow<SharableMedia?>(null)

    var navDestination: NavDestination? = null

    init {
        analytics.logScreenOpened(
            screenArgs.courseId,
            screenArgs.entryPoint,
        )
        // Launched on viewModelScope, so init returns before the settings finish loading.
        viewModelScope.launch {
            exportSettingsUseCase.loadSettings()
        }

        // The list holds its single entry only when the Print feature flag is on and the screen
        // args do not disable printing; otherwise it is empty.
        exportPrintUseCase.printItems.value =
            if (exportPrintUseCase.featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.Print) && !screenArgs.printDisabled) {
                listOf(PrintItem.ZAZZLE)
            } else {
                emptyList()
            }
    }

    public override fun onCleared() {
        exportUseCase.mediaStore.cache.clear()
        if (!mediaSaved) {
            analytics.logExportResult(Analytics.Result.Cancel)
        }
        analytics.logScreenClosed()
    }

    private fun showPrintError(item: PrintItem) {
        printState.value = PrintUiModel.Error(PrintDialogErrorMessage(), item)
    }

    /**
     * Loads the first bitmap input again with the second argument set to true and returns its
     * bitmap, or the thumbnail if a video comes back. Both first() calls throw
     * NoSuchElementException on no match, and getOrThrow rethrows a load failure;
     * onPrintItemSelected catches all of these.
     */
    private suspend fun getBitmapWithoutWatermark(): Bitmap? {
        delay(2000)
        val bitmapInput = screenArgs.mediaInputs.first { it is SharableMediaInput.BitmapInput }
        val result = exportUseCase.loadMedia(listOf(bitmapInput), true)
        return when (val media = result.getOrThrow().first()) {
            is SharableMedia.SharableBitmap -> media.bitmap
            is SharableMedia.SharableVideo -> media.thumbnail
        }
    }

    /**
     * Checks run in order: no space, then permission, then a generic try-again message. Only the
     * permission dialog gets a button, and it opens the app settings.
     */
    private fun saveFailed(e: Throwable) {
        Timber.tag("ExportViewModelV2").e(e, "Error while saving the media on the device")
        saveShareState.value = when {
            isNoSpaceError(e) -> {
                SaveShareUiModel.Error(
                    DialogErrorMessage(
                        R.string.save_unsuccessful_no_space_title,
                        R.string.save_unsuccessful_no_space_message
                    )
                )
            }
            isPermissionError(e) -> {
                SaveShareUiModel.Error(
                    DialogErrorMessage(
                        R.string.save_unsuccessful_permission_title,
                        R.string.save_unsuccessful_permission_message,
                        R.string.open_app_settings_button
                    ) {
                        // The dialog callback is not a suspend function, so it launches a
                        // coroutine to send through the channel.
                        viewModelScope.launch { uiActions.send(UIActionV2.OpenAppSettings) }
                    }
                )
            }
            else -> {
                SaveShareUiModel.Error(
                    DialogErrorMessage(
                        R.string.save_unsuccessful_title,
                        R.string.common_try_again
                    )
                )
            }
        }
    }

    private suspend fun savedSuccessfully(popBack: Boolean) {
        // Because the channel is rendezvous, this suspends until the screen receives MediaSaved,
        // so the flag, analytics and state below change only after that.
        uiActions.send(UIActionV2.MediaSaved)
        mediaSaved = true
        analyticsV2.logExportSucceeded()
        analytics.logExportResult(Analytics.Result.Success)
        saveShareState.value = SaveShareUiModel.None

        // Ask for a rating after the third and fifth export.
        when (exportUseCase.preferences.getInt("ExportCounter", 0)) {
            // A missing key reads as 0, so no rating prompt is sent.
            3, 5 -> uiActions.send(UIActionV2.ShowRateUs)
        }
        // The one-second pause always runs; PopBack follows only when popBack is true.
        delay(1000)
        if (popBack) {
            uiActions.send(UIActionV2.PopBack)
        }
    }

    // With saveAfterLoad set, the watermark setting is re-read and the loaded bitmap is saved right away.
    fun loadMedia(watermarkEnabled: Boolean, saveAfterLoad: Boolean = false) {
        // Example: loadMedia(false, saveAfterLoad = true) ignores the false and uses the first
        // value of watermarkEnabledFlow for loading, while the save itself takes its type and
        // watermark values from the settings use case.
        viewModelScope.launch {
            val withWatermark = if (!saveAfterLoad) {
                watermarkEnabled
            } else {
                exportUseCase.watermarkEnabledFlow.first()
            }
            exportUseCase.loadMedia(screenArgs.mediaInputs, withWatermark).onSuccess {
                imageUiState.value = ImageUiModel.MediaLoaded(it.toList())
                // When every loaded item is a video, only imageUiState changes, and no save
                // happens even with saveAfterLoad.
                val sourceBitmap = it.firstOrNull { it is SharableMedia.SharableBitmap } as SharableMedia.SharableBitmap?
                if (sourceBitmap != null) {
                    sourceBitmapState.value = sourceBitmap.bitmap
                    if (saveAfterLoad) {
                        // saveBitmap returns right after launching its IO coroutine, so the save
                        // runs on after this line.
                        saveBitmap(
                            exportSettingsUseCase.mediaType.value,
                            exportSettingsUseCase.watermarkEnabled.value,
                            sourceBitmap
                        )
                        sourceBitmapState.value = sourceBitmap.bitmap
                    }
                }
            }.onFailure {
                Timber.d(it)
                // Every load failure shows this same no-space dialog, and its action sends
                // PopBack.
                imageUiState.value = ImageUiModel.MediaLoadingError(
                    DialogErrorMessage(
                        R.string.dar_processing_title_no_space,
                        R.string.dar_processing_body_copy_no_space,
                        action = {
                            viewModelScope.launch {
                                uiActions.send(UIActionV2.PopBack)
                            }
                        }
                    )
                )
            }
        }
    }

    fun onPrintItemSelected(item: PrintItem) {
        val eventName = "print"
        analytics.logActionSelected(screenArgs.courseId, screenArgs.entryPoint, eventName)

        // Progress runs Prepare, Enhance, Redirect, and then None once the URI is ready; any
        // failure ends in the Error state for the chosen item.
        viewModelScope.launch {
            val uri = try {
                printState.value = PrintUiModel.Prepare
                // A null bitmap ends the coroutine with the error dialog; an exception from any
                // step inside the try reaches the catch and shows the same dialog.
                val bitmap = getBitmapWithoutWatermark() ?: return@launch showPrintError(item)

                printState.value = PrintUiModel.Enhance
                val enhanceBitmap = exportPrintUseCase.enhanceUseCase.enhance(bitmap)
                // The when must list every PrintItem value, so adding a value needs a branch here.
                val image = when (item) {
                    PrintItem.ZAZZLE -> exportPrintUseCase.zazzleUseCase.createImage(enhanceBitmap)
                }
                printState.value = PrintUiModel.Redirect
                // The print URI is built from the created image's id and the analytics flow id as
                // a string.
                exportPrintUseCase.getPrintUri(image.id, analytics.flowId().toString())
            } catch (throwable: Throwable) {
                Timber.tag("ExportViewModelV2")
                    .e(throwable, "Error while preparing for print")
                return@launch showPrintError(item)
            }

            // Reached only on success: the print state resets before the URI goes to the browser
            // action.
            printState.value = PrintUiModel.None
            uiActions.send(UIActionV2.GoToBrowser(uri))
        }
    }

    /**
     * Sets Loading and logs the start on the caller's thread, then saves on the IO dispatcher,
     * where the success and failure callbacks also run.
     */
    fun saveBitmap(
        type: FileHandler.MediaType,
        watermarkEnabled: Boolean,
        bitmap: SharableMedia.SharableBitmap
    ) {
        saveShareState.value = SaveShareUiModel.Loading
        val courseId = screenArgs.courseId
        val cloudCreation = screenArgs.cloudCreation
        analyticsV2.logExportStarted(
            courseId,
            "camera_roll",
            type,
            bitmap.bitmap.width,
            bitmap.bitmap.height,
            watermarkEnabled,
            bitmap.isAnimated,
            cloudCreation,
            screenArgs.isMultiImport
        )
        analytics.logExportStarted(
            screenArgs.courseId,
            "camera_roll",
            type,
            bitmap.bitmap.width,
            bitmap.bitmap.height,
            null,
            null,
            watermarkEnabled,
            bitmap.isAnimated,
            screenArgs.isMultiImport
        )

        viewModelScope.launch(dispatchers.io()) {
            exportUseCase.saveBitmap(bitmap.bitmap, type)
                .onSuccess { savedSuccessfully(false) }
                .onFailure { saveFailed(it) }
        }
    }

    fun saveVideo(
        watermark: Boolean,
        video: SharableMedia.SharableVideo
    ) {
        // A video whose URI holds null is ignored, with no state change and no analytics.
        val uri = video.uri.value ?: return
        analyticsV2.logExportStarted(
            screenArgs.courseId,
            "other",
            FileHandler.MediaType.MP4,
            video.thumbnail.width,
            video.thumbnail.height,
            watermark,
            isAnimated = false,
            cloudCreation = screenArgs.cloudCreation,
            isMultiImport = false,
        )
        analytics.logExportStarted(
            screenArgs.courseId,
            "other",
            FileHandler.MediaType.MP4,
            video.thumbnail.width,
            video.thumbnail.height,
            sourceDuration = 5.08,
            mediaClipsCount = 30,
            watermarkEnabled = watermark,
            isAnimated = false,
            isMultiImport = false
        )
        // Unlike saveBitmap, this runs on viewModelScope's default main dispatcher and never sets
        // saveShareState to Loading.
        viewModelScope.launch {
            exportUseCase.saveVideo(uri)
                .onSuccess { savedSuccessfully(false) }
                .onFailure { saveFailed(it) }
        }
    }
}
