/*
 * Loads one generated avatar image by URL and lets the user hand it to the editor, animation,
 * super-resolution, a gallery save or sharing. Call init first: it fills the private bitmap flow,
 * and each handler stops once it finds that flow still null. Handlers report navigation and
 * results by sending on the actions channel, which the screen must collect. A failed fetch shows
 * up only through errorDialog. The image and its pack are read from the saved state keys "image"
 * and "avatar_pack".
 */
package com.dravelin.featureYouniverse.ui.showAvatar

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.GeneralUiItemInteractedEvent
import com.dravelin.featureYouniverse.ui.bundle.data.YouniverseExportAnalyticsMapper
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.bundleList.ImageItem
import com.dravelin.featureYouniverse.usecase.YouniverseResultSaveUseCase
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.photoleap.analytics.youniverse.YouniverseAnalytics
import com.dravelin.photoleap.analytics.youniverse.YouniverseExportAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class YouniverseImageViewModel @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val resultSaveUseCase: YouniverseResultSaveUseCase,
    private val projectState: ProjectState,
    private val flowAnalytics: YouniverseAnalytics,
    private val analytics: YouniverseExportAnalytics,
    private val exportAnalyticsMapper: YouniverseExportAnalyticsMapper,
    private val savedStateHandle: SavedStateHandle,
    private val bitmapInterchange: BitmapInterchange,
) : ViewModel() {

    sealed interface ErrorDialog {
        object None : ErrorDialog
        object GeneralError : ErrorDialog
    }

    sealed interface Action {
        object PopBack : Action
        data class GoToEditor(val uri: Uri) : Action
        data class GoToAnimate(val uri: Uri) : Action
        data class GoToSuperRes(val interchangeId: String) : Action
        data class ShareMore(val uri: Uri) : Action
        object ShowSavedInGallery : Action
        object ShowRateUs : Action
    }

    /**
     * Read on first use, not at construction, so a missing "image" key throws a
     * NullPointerException only when a handler first touches it.
     */
    private val image: ImageItem by lazy { savedStateHandle["image"]!! }
    private val avatarPack: AvatarPack by lazy { savedStateHandle["avatar_pack"]!! }
    private val bitmap: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    /**
     * This is a rendezvous channel, so each send suspends its coroutine until the screen receives
     * the action. An action sent while nothing is collecting waits rather than being dropped.
     */
    val actions: Channel<Action> = Channel()
    /**
     * Only init sets this, and only to GeneralError when the fetch fails. Nothing here resets it
     * to None.
     */
    val errorDialog: MutableStateFlow<ErrorDialog> = MutableStateFlow(ErrorDialog.None)

    /**
     * Each call launches a new fetch, so calling init twice fetches twice and the later result
     * wins.
     */
    fun init() {
        viewModelScope.launch {
            resultSaveUseCase.fetchBitmap(image.url)
                .onSuccess { bitmap.value = it }
                .onFailure { errorDialog.value = ErrorDialog.GeneralError }
        }
    }

    fun onAnimate() {
        viewModelScope.launch {
            val currentBitmap = bitmap.value ?: return@launch
            // If saveTemp fails, getOrNull gives null and the tap does nothing, with no error
            // dialog.
            resultSaveUseCase.saveTemp(currentBitmap).getOrNull()?.let {
                actions.send(Action.GoToAnimate(it))
            }
        }
    }

    fun onEdit() {
        viewModelScope.launch {
            val currentBitmap = bitmap.value ?: return@launch
            resultSaveUseCase.saveTemp(currentBitmap).getOrNull()?.let {
                actions.send(Action.GoToEditor(it))
            }
        }
    }

    fun onEnhance() {
        viewModelScope.launch {
            val currentBitmap = bitmap.value ?: return@launch
            // Super-resolution gets an interchange id instead of a saved file Uri, so no temp file
            // is written here.
            val id = bitmapInterchange.store(currentBitmap)
            actions.send(Action.GoToSuperRes(id))
        }
    }

    fun onSave() {
        viewModelScope.launch {
            val currentBitmap = bitmap.value ?: return@launch
            analytics.trackButtonPressed("save")

            // Only success sends an action; a failed save is ignored.
            resultSaveUseCase.saveToGallery(
                currentBitmap, image.categoryName, null, avatarPack.packType
            )
                .onSuccess {
                    actions.send(Action.ShowSavedInGallery)
                }
        }
    }

    fun onShare() {
        viewModelScope.launch {
            // With a pack name P, container becomes "P_ai_avatar" and interactionDetails becomes
            // "P_ai_avatar_image_export".
            val container = "${exportAnalyticsMapper.packTypeName(avatarPack.packType)}_ai_avatar"
            val category = "Image".lowercase()
            val interactionDetails = "${container}_${category}_export"
            // Share tap is reported before the bitmap is checked
            analytics.analytics.track(
                GeneralUiItemInteractedEvent(
                    "ai_avatars",
                    null,
                    analytics.flowIdProvider.flowId?.toString(),
                    "ai_avatars",
                    interactionDetails,
                    analytics.screenId.toString(),
                    "tap",
                    null,
                    "share",
                )
            )

            val currentBitmap = bitmap.value ?: return@launch
            // Sharing uses saveForShare, not saveTemp, and a failure is silently dropped.
            resultSaveUseCase.saveForShare(currentBitmap).getOrNull()?.let {
                actions.send(Action.ShareMore(it))
            }
        }
    }
}
