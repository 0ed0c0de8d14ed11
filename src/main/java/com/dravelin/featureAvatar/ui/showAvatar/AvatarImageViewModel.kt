/*
 * Backs a screen that shows one generated avatar image. init() downloads the image whose URL comes
 * from the saved-state argument, publishes it through bitmap, and sets errorDialog if the download
 * fails. Each tap handler runs in viewModelScope and reads bitmap.value, so it does nothing until
 * the download has succeeded. Results reach the screen as one-shot Action values sent on
 * actionChannel.
 */
package com.dravelin.featureAvatar.ui.showAvatar

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.GeneralUiItemInteractedEvent
import com.dravelin.featureAvatar.ui.bundle.data.FileType
import com.dravelin.featureAvatar.ui.bundle.data.YouniverseExportAnalyticsMapper
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.bundleList.ImageItem
import com.dravelin.featureAvatar.usecase.AvatarResultSaveUseCase
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarExportAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AvatarImageViewModel @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val saveUseCase: AvatarResultSaveUseCase,
    private val projectState: ProjectState,
    val flowAnalytics: AvatarAnalytics,
    val exportAnalytics: AvatarExportAnalytics,
    private val analyticsMapper: YouniverseExportAnalyticsMapper,
    private val savedStateHandle: SavedStateHandle,
    private val bitmapInterchange: BitmapInterchange,
) : ViewModel() {

    /**
     * Lazy, so the "image" argument is read on first use, not at construction; if the argument is
     * missing, the !! throws at that point.
     */
    private val imageItem by lazy { savedStateHandle.get<ImageItem>("image")!! }
    /**
     * Read only by onSave and onShare, so a missing "avatar_pack" argument fails only when one of
     * them runs.
     */
    private val avatarPack by lazy { savedStateHandle.get<AvatarPack>("avatar_pack")!! }
    /**
     * Stays null until init's download succeeds; every handler below uses this null as its guard.
     */
    val bitmap = MutableStateFlow<Bitmap?>(null)
    /**
     * Created with default capacity (rendezvous), so each send suspends its coroutine until the
     * screen receives the action.
     */
    val actionChannel = Channel<Action>()
    /**
     * Set only to GeneralError in this class; no code here returns it to None.
     */
    val errorDialog = MutableStateFlow<ErrorDialog>(ErrorDialog.None)

    /**
     * Must be called before any handler can act; each call launches another download.
     */
    fun init() {
        viewModelScope.launch {
            val result = saveUseCase.downloadResourceAsBitmap(imageItem.url)
            // Exactly one of isSuccess and isFailure holds, so one of the two branches runs.
            if (result.isSuccess) {
                bitmap.value = result.getOrNull()
            }
            if (result.isFailure) {
                errorDialog.value = ErrorDialog.GeneralError
            }
        }
    }

    fun onAnimate() {
        viewModelScope.launch {
            val avatarBitmap = bitmap.value ?: return@launch
            // A failure to create the temp file is dropped: no action is sent and no error dialog
            // is shown.
            val editFileUri = saveUseCase.createTempFileToEdit(avatarBitmap).getOrNull()
            if (editFileUri != null) {
                actionChannel.send(Action.GoToAnimate(editFileUri))
            }
        }
    }

    fun onEdit() {
        viewModelScope.launch {
            val avatarBitmap = bitmap.value ?: return@launch
            val editFileUri = saveUseCase.createTempFileToEdit(avatarBitmap).getOrNull()
            if (editFileUri != null) {
                actionChannel.send(Action.GoToEditor(editFileUri))
            }
        }
    }

    fun onEnhance() {
        viewModelScope.launch {
            val avatarBitmap = bitmap.value ?: return@launch
            // The id returned by encodeBitmap is sent in the action in place of the bitmap itself.
            val interchangeId = bitmapInterchange.encodeBitmap(avatarBitmap)
            actionChannel.send(Action.GoToSuperRes(interchangeId))
        }
    }

    fun onSave() {
        viewModelScope.launch {
            val avatarBitmap = bitmap.value ?: return@launch
            // Tracked before saving, so the press is counted even if the save then fails.
            exportAnalytics.trackButtonPressed("save")

            val categoryName = imageItem.categoryName
            val packType = avatarPack.packType

            val result = saveUseCase.saveSingleToGallery(avatarBitmap, categoryName, null, packType)
            // A failed save sends nothing and shows no error.
            if (result.isSuccess) {
                actionChannel.send(Action.ShowSavedInGallery)
            }
        }
    }

    fun onShare() {
        viewModelScope.launch {
            // Reports the share tap before the bitmap is exported
            val packTypeName = analyticsMapper.packTypeToString(avatarPack.packType)
            val fileTypeName = FileType.Image.name.lowercase()
            // For example, if the mapper returns "premium", this gives
            // "premium_ai_avatar_image_export".
            val interactionDetails = packTypeName + "_ai_avatar_" + fileTypeName + "_export"
            val event = GeneralUiItemInteractedEvent(
                "ai_avatars",
                null,
                exportAnalytics.flowId?.toString(),
                "ai_avatars",
                interactionDetails,
                exportAnalytics.uuidProvider.provideUuid().toString(),
                "tap",
                null,
                "share",
            )
            exportAnalytics.analytics.sendDeltaEvent(event)

            // Because the event is sent above this check, a tap is reported even when no bitmap
            // has loaded.
            val avatarBitmap = bitmap.value ?: return@launch
            val fileUri = saveUseCase.createTempFileToShare(avatarBitmap).getOrNull()
            if (fileUri != null) {
                actionChannel.send(Action.ShareMore(fileUri))
            }
        }
    }

    /**
     * One-shot commands that the screen receives from actionChannel; those carrying a Uri point to
     * the temp files created above.
     */
    sealed interface Action {
        object PopBack : Action
        object ShowSavedInGallery : Action
        data class ShareMore(val uri: Uri) : Action
        data class GoToEditor(val uri: Uri) : Action
        data class GoToAnimate(val uri: Uri) : Action
        data class GoToSuperRes(val interchangeId: String) : Action
        object ShowRateUs : Action
    }

    /**
     * State of the error dialog, exposed through errorDialog.
     */
    sealed interface ErrorDialog {
        object None : ErrorDialog
        object GeneralError : ErrorDialog
    }
}
