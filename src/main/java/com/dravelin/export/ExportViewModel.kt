/*
 * Runs an export screen: it reads the export args from saved state, loads the media through
 * ExportUseCase into imageUiModel, and on the first load saves the first bitmap automatically.
 * Save, share, print and deeplink requests update state flows such as saveShareUiState,
 * printUiState and previewBitmap. One-off navigation and dialog requests go out through the
 * uiActions channel, which the screen must collect. Any successful save or share sets the saved
 * flag, and onCleared reads it to decide whether the export counts as cancelled. Each started and
 * ended export is reported to two analytics trackers side by side.
 */
package com.dravelin.export

import android.graphics.Bitmap
import androidx.core.net.toFile
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import com.dravelin.analytics.delta_events.ExportFlowEndedEvent
import com.dravelin.analytics.delta_events.ExportFlowStartedEvent
import com.dravelin.export.model.DeeplinkItem
import com.dravelin.export.model.DialogErrorMessage
import com.dravelin.export.model.ImageUiModel
import com.dravelin.export.model.PremiumRequestReason
import com.dravelin.export.model.PrintDialogErrorMessage
import com.dravelin.export.model.PrintItem
import com.dravelin.export.model.PrintUiModel
import com.dravelin.export.model.SaveShareUiModel
import com.dravelin.export.model.UIAction
import com.dravelin.export.store.SharableMedia
import com.dravelin.export.usecase.ExportDeeplinkUseCase
import com.dravelin.export.usecase.ExportPrintUseCase
import com.dravelin.export.usecase.ExportSettingsUseCase
import com.dravelin.export.usecase.ExportUseCase
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.navigation.export.ExportScreenArgs
import com.dravelin.navigation.export.SharableMediaInput
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.ExportAnalytics
import com.dravelin.photoleap.analytics.editor.ExportAnalyticsV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects the dependencies; savedStateHandle is used only once, to read args during
 * construction.
 */
@HiltViewModel
class ExportViewModel @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val exportUseCase: ExportUseCase,
    val analyticsV2: ExportAnalyticsV2,
    val analytics: ExportAnalytics,
    val exportSettingsUseCase: ExportSettingsUseCase,
    savedStateHandle: SavedStateHandle,
    val exportDeeplinkUseCase: ExportDeeplinkUseCase,
    val exportPrintUseCase: ExportPrintUseCase,
    private val bitmapInterchange: BitmapInterchange
) : ViewModel() {

    /**
     * The !! makes construction throw if navigation did not put ExportScreenArgs under this key.
     */
    val args = savedStateHandle.get<ExportScreenArgs>("exportBitmapStoreArgs")!!
    /**
     * Starts false and becomes true after a save or share succeeds; onCleared reads it to report a
     * cancel.
     */
    private var saved = false
    var currentDestination: NavDestination? = null

    /**
     * Starts as Loading and becomes MediaLoaded or MediaLoadingError once loadMediaContent
     * finishes.
     */
    val imageUiModel = MutableStateFlow<ImageUiModel>(ImageUiModel.Loading)
    val saveShareUiState = MutableStateFlow<SaveShareUiModel>(SaveShareUiModel.None)
    val printUiState = MutableStateFlow<PrintUiModel>(PrintUiModel.None)

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until the screen
     * receives it. Every send therefore runs in a coroutine, and the steps after a send wait for
     * the receiver.
     */
    val uiActions = Channel<UIAction>()

    val isFromFlow = args.showSaveSection

    /**
     * Holds the first loaded bitmap; the ENHANCE deeplink reads it and sends nothing while it is
     * null.
     */
    val previewBitmap = MutableStateFlow<Bitmap?>(null)
    /**
     * Nothing in this class writes it; onSave and onShare act on its current value and do nothing
     * while it is null.
     */
    val sharableMedia = MutableStateFlow<SharableMedia?>(null)

    init {
        // Start a new export flow and report it
        val flowIdState = analytics.flowIdState
        // A fresh flow id is made before the started event, so this event and the ended event in
        // onCleared carry the same id.
        flowIdState.flowId = flowIdState.newFlowId()
        analytics.analytics.track(
            ExportFlowStartedEvent(
                analytics.flowIdState.flowId.toString(),
                args.analyticsSource,
                args.analyticsSourceFlowId
            )
        )

        // The stored format is applied only for premium users; others keep whatever mediaType
        // already holds.
        val isPremium = exportSettingsUseCase.photoleapBilling.premiumStatus is PremiumStatus.Premium
        if (isPremium) {
            // ".jpg" is the default when nothing is stored, and a stored extension that no
            // MediaType has falls back to JPG.
            val imageFormat = exportSettingsUseCase.prefs.getString("IMAGE_FORMAT_SELECTED", ".jpg")
            exportSettingsUseCase.mediaType.value =
                FileHandler.MediaType.values().firstOrNull { it.extension == imageFormat }
                    ?: FileHandler.MediaType.JPG
        }
        // Set after mediaType, because the automatic save launched below reads both values.
        exportSettingsUseCase.isPremium.value = isPremium

        // With shouldObserve set to true, the premium value comes from the first emission of
        // premiumFlow, so the second true is ignored. This first load also starts an automatic
        // save of the first bitmap.
        viewModelScope.launch { loadMediaContent(true, true) }

        // takeIf gives null unless the Print flag is on and args do not disable print, and
        // listOfNotNull then drops it, leaving an empty list.
        exportPrintUseCase.printItems.value = listOfNotNull(
            PrintItem.ZAZZLE.takeIf {
                exportPrintUseCase.featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.Print)
                && !args.disablePrintOnExport
            }
        )
    }

    /**
     * Clears the media cache and reports Cancel only if nothing was saved or shared, then always
     * reports the end of the flow under the flow id from init.
     */
    override fun onCleared() {
        exportUseCase.exportBitmapStore.mediaCache.clear()

        if (!saved) {
            analytics.trackExportEnded(Analytics.Result.Cancel)
        }
        analytics.analytics.track(ExportFlowEndedEvent(analytics.flowIdState.flowId.toString()))
    }

    /**
     * Moves printUiState through Prepare, Enhance and Redirect, then back to None, and sends
     * GoToBrowser with the uri from createUri. Any exception in these steps is logged and turned
     * into the error state.
     */
    fun onPrintItemSelected(item: PrintItem) {
        analytics.trackUiItemInteracted(args.analyticsSource, args.analyticsSourceFlowId, "print")
        viewModelScope.launch {
            runCatching {
                printUiState.value = PrintUiModel.Prepare
                val image = getBitmapWithoutWatermark()?.let {

                    printUiState.value = PrintUiModel.Enhance
                    val enhancedImage = exportPrintUseCase.enhanceUseCase.enhance4K(it)

                    when (item) {
                        PrintItem.ZAZZLE -> exportPrintUseCase.zazzleUseCase.uploadImage(enhancedImage)
                    }
                } ?: run {
                    showPrintError(item)
                    return@launch
                }
                printUiState.value = PrintUiModel.Redirect
                // The uri built here from the uploaded image id and the flow id becomes the
                // runCatching result that onSuccess receives.
                exportPrintUseCase.createUri(image.id, analytics.flowIdState.flowId.toString())
            }.onFailure {
                Timber.tag(TAG).e(it, "Error while preparing for print")
                showPrintError(item)
            }.onSuccess {
                printUiState.value = PrintUiModel.None
                uiActions.send(UIAction.GoToBrowser(it))
            }
        }
    }

    private suspend fun getBitmapWithoutWatermark(): Bitmap? {
        // Waits 2000 ms before fetching the media.
        delay(2000)
        // Asks only for the first BitmapInput, passing true where loadMediaContent passes the
        // premium state. first {} throws if there is no BitmapInput, and getOrThrow and first()
        // throw on a failed or empty result; the caller's runCatching catches all of these.
        return exportUseCase.getExportMedia(
            listOf(args.mediaGeneratorList.first { it is SharableMediaInput.BitmapInput }),
            true
        ).getOrThrow().first().run {
            when (this) {
                is SharableMedia.SharableBitmap -> this.bitmap
                is SharableMedia.SharableVideo -> this.placeHolder
            }
        }
    }

    private fun showPrintError(item: PrintItem) {
        val message = PrintDialogErrorMessage()
        printUiState.value = PrintUiModel.Error(message, item)
    }

    /**
     * Sets Loading at once and reports the start with the bitmap size and caption flag. It then
     * saves on the IO dispatcher; success calls savedSuccessfully(false), so the screen stays
     * open, and failure goes to onSaveError.
     */
    fun saveBitmap(type: FileHandler.MediaType, isPremium: Boolean, bitmap: SharableMedia.SharableBitmap) {
        saveShareUiState.value = SaveShareUiModel.Loading
        analyticsV2.reportExportStarted(
            args.analyticsSource, "camera_roll", type,
            bitmap.bitmap.width, bitmap.bitmap.height, isPremium, bitmap.hasCaption, args.analyticsPresetName, args.isExpanded
        )
        analytics.trackExportStarted(
            args.analyticsSource,
            "camera_roll",
            type,
            bitmap.bitmap.width,
            bitmap.bitmap.height,
            null,
            null,
            isPremium,
            bitmap.hasCaption,
            args.isExpanded
        )
        viewModelScope.launch(dispatchers.getIoDispatcher()) {
            exportUseCase.saveBitmapToGallery(bitmap.bitmap, type)
                .onSuccess {
                    savedSuccessfully(false)
                }.onFailure { onSaveError(it) }
        }
    }

    /**
     * Does nothing at all when the video has no uri, not even analytics. Unlike saveBitmap, it
     * sets no Loading state and runs on the view model's default dispatcher.
     */
    fun saveVideo(isPremium: Boolean, video: SharableMedia.SharableVideo) {
        video.uri.value?.let {
            analyticsV2.reportExportStarted(
                args.analyticsSource, "other", FileHandler.MediaType.MP4,
                video.placeHolder.width, video.placeHolder.height, isPremium, false, args.analyticsPresetName, false
            )
            analytics.trackExportStarted(
                args.analyticsSource,
                "other",
                FileHandler.MediaType.MP4,
                video.placeHolder.width,
                video.placeHolder.height,
                5.08,
                30,
                isPremium,
                false,
                false
            )
            viewModelScope.launch {
                exportUseCase.saveVideoToGallery(it)
                    .onSuccess {
                        savedSuccessfully(false)
                    }.onFailure { onSaveError(it) }
            }
        }
    }

    /**
     * Reloads with an explicit premium value; shouldObserve is false, so no automatic save
     * follows.
     */
    fun loadMedia(isPremium: Boolean) {
        viewModelScope.launch { loadMediaContent(false, isPremium) }
    }

    private suspend fun loadMediaContent(shouldObserve: Boolean, defaultIsPremium: Boolean) {
        // With shouldObserve, this suspends until premiumFlow emits once and loads with that
        // value.
        val isPremium = if (shouldObserve) exportUseCase.premiumFlow.first() else defaultIsPremium
        exportUseCase.getExportMedia(args.mediaGeneratorList, isPremium)
            .onSuccess { contents ->
                imageUiModel.value = ImageUiModel.MediaLoaded(contents.toList())
                // MediaLoaded gets every item, but only the first bitmap becomes the preview; a
                // list with no bitmap leaves previewBitmap unchanged.
                val firstContent = contents.toList().firstOrNull { it is SharableMedia.SharableBitmap }
                if (firstContent != null) {
                    val bitmap = firstContent as SharableMedia.SharableBitmap
                    previewBitmap.value = bitmap.bitmap
                    if (shouldObserve) {
                        when (firstContent) {
                            is SharableMedia.SharableBitmap -> {
                                // The automatic save uses the format and premium value set in
                                // init, not the premiumFlow value used for loading.
                                saveBitmap(exportSettingsUseCase.mediaType.value, exportSettingsUseCase.isPremium.value, firstContent)
                                previewBitmap.value = firstContent.bitmap
                            }
                            is SharableMedia.SharableVideo -> {
                                firstContent.uri.value?.let {
                                    saveVideo(exportSettingsUseCase.isPremium.value, firstContent)
                                }
                            }
                        }
                    }
                }
            }.onFailure {
                Timber.d(it)
                // The error dialog's click sends PopBack, so dismissing it leaves the screen.
                imageUiModel.value = ImageUiModel.MediaLoadingError(
                    DialogErrorMessage(
                        title = R.string.export_dialog_bitmap_error_title,
                        message = R.string.export_dialog_bitmap_error_text_2,
                        onClick = {
                            viewModelScope.launch {
                                uiActions.send(UIAction.PopBack)
                            }
                        }
                    )
                )
            }
    }

    fun goToDeeplink(item: DeeplinkItem) {
        viewModelScope.launch {
            // The temp file is created from args.key first; if that fails, nothing is tracked or
            // sent.
            exportUseCase.createTempFileToEdit(args.key).onSuccess { bitmap ->
                when (item) {
                    DeeplinkItem.ENHANCE -> {
                        analytics.trackUiItemInteracted(args.analyticsSource, args.analyticsSourceFlowId, "enhance")
                        // ENHANCE ignores the created result and sends the preview bitmap encoded
                        // by bitmapInterchange.
                        previewBitmap.value?.let {
                            uiActions.send(UIAction.GoToEnhance(bitmapInterchange.encodeBitmap(it)))
                        }
                    }
                    DeeplinkItem.EDITOR -> {
                        analytics.trackUiItemInteracted(args.analyticsSource, args.analyticsSourceFlowId, "editor")
                        // EDITOR passes on the result of createTempFileToEdit.
                        uiActions.send(UIAction.GoToEditor(bitmap))
                    }
                }
            }
        }
    }

    /**
     * Saves the media on the page the user is looking at, as the format and watermark choices
     * stand.
     */
    fun onSave() {
        // Uses the current format and premium choices from exportSettingsUseCase, not the values
        // from when the media was loaded.
        when (val media = sharableMedia.value) {
            is SharableMedia.SharableBitmap ->
                saveBitmap(exportSettingsUseCase.mediaType.value, exportSettingsUseCase.isPremium.value, media)
            is SharableMedia.SharableVideo -> saveVideo(exportSettingsUseCase.isPremium.value, media)
            null -> {}
        }
    }

    /**
     * Shares the media on the page the user is looking at.
     */
    fun onShare() {
        when (val media = sharableMedia.value) {
            is SharableMedia.SharableBitmap -> onShareBitmap(media)
            is SharableMedia.SharableVideo -> onShareVideo(media)
            null -> {}
        }
    }

    fun onPremiumRequested(reason: PremiumRequestReason) {
        viewModelScope.launch {
            uiActions.send(UIAction.OpenSubscriptionScreen(reason))
        }
    }

    fun onShareVideo(video: SharableMedia.SharableVideo) {
        viewModelScope.launch {
            // A video without a uri is ignored. If no share uri can be created, nothing is
            // sent and the flow stays unsaved.
            val uri = video.uri.value?.let {
                exportUseCase.fileHandler.toShareableUri(it.toFile())
            } ?: return@launch
            uiActions.send(UIAction.ShareMore(uri))
            // Set only after the screen has received ShareMore, because of the rendezvous channel;
            // onCleared then counts the export as a success.
            saved = true
            analyticsV2.reportExportEnded()
            analytics.trackExportEnded(Analytics.Result.Success)
            saveShareUiState.value = SaveShareUiModel.None
        }
    }

    /**
     * Same sequence as onShareVideo, but the share uri comes from a temp file written from the
     * bitmap, and a null uri ends the call silently.
     */
    fun onShareBitmap(bitmap: SharableMedia.SharableBitmap) {
        viewModelScope.launch {
            val uri = exportUseCase.createTempFileToShareBitmap(bitmap.bitmap) ?: return@launch
            uiActions.send(UIAction.ShareMore(uri))
            saved = true
            analyticsV2.reportExportEnded()
            analytics.trackExportEnded(Analytics.Result.Success)
            saveShareUiState.value = SaveShareUiModel.None
        }
    }

    /**
     * Chooses a dialog by case-insensitive text in the error message. The checks run in order, so
     * a message containing both phrases gets the no-space dialog. A null or unmatched message gets
     * the generic failure dialog.
     */
    private fun onSaveError(error: Throwable) {
        Timber.tag(TAG).e(error, "Error while saving the media on the device")
        val message = error.message
        when {
            message?.contains("No space left on device", ignoreCase = true) == true -> {
                saveShareUiState.value = SaveShareUiModel.Error(
                    DialogErrorMessage(
                        title = R.string.error_no_enough_space_title,
                        message = R.string.error_no_enough_space_text_2
                    )
                )
            }
            message?.contains("Permission denied", ignoreCase = true) == true -> {
                saveShareUiState.value = SaveShareUiModel.Error(
                    DialogErrorMessage(
                        title = R.string.error_permission_denied_title,
                        message = R.string.error_permission_denied_text,
                        buttonText = R.string.settings,
                        onClick = {
                            viewModelScope.launch {
                                // Only the permission dialog has a button, which asks the screen
                                // to open the app settings.
                                uiActions.send(UIAction.OpenAppSettings)
                            }
                        }
                    )
                )
            }
            else -> {
                saveShareUiState.value = SaveShareUiModel.Error(
                    DialogErrorMessage(
                        title = R.string.error_save_failed_title,
                        message = R.string.something_went_wrong
                    )
                )
            }
        }
    }

    /**
     * Sends MediaSaved, marks the flow saved, reports success and clears the save state. It may
     * then offer the rate-us dialog, and waits ANIMATION_DELAY before an optional PopBack. Every
     * caller here passes false, so the wait only holds the coroutine.
     */
    private suspend fun savedSuccessfully(shouldPopBack: Boolean) {
        uiActions.send(UIAction.MediaSaved)
        saved = true
        analyticsV2.reportExportEnded()
        analytics.trackExportEnded(Analytics.Result.Success)
        saveShareUiState.value = SaveShareUiModel.None
        if (shouldOpenRateUsDialog()) {
            uiActions.send(UIAction.ShowRateUs)
        }
        delay(ANIMATION_DELAY)
        if (shouldPopBack) {
            uiActions.send(UIAction.PopBack)
        }
    }

    private fun shouldOpenRateUsDialog(): Boolean {
        // A missing counter reads as 0; this class only reads the counter and never writes it.
        val exportCount = exportUseCase.sharedPreferences.getInt("ExportCounter", 0)
        // True only when the counter is exactly 3 or 5, so a count of 4 or 6 shows nothing.
        return exportCount == 3 || exportCount == 5
    }

    companion object {
        private const val TAG = "ExportViewModel"
        /**
         * Delay in milliseconds, 1 second, between the rate-us check and the optional PopBack.
         */
        private const val ANIMATION_DELAY = 1000L
    }
}
