/*
 * Backs a screen that shows one avatar pack, read from saved state, together with its save, share,
 * edit, video and carousel actions. The UI reads `listResultState`, `generateAgainState` and
 * `carouselItemsFlow`, and it collects one-shot `Action`s from `actionChannel`. Each handler
 * launches a coroutine in `viewModelScope` that calls a use case and then updates a state flow or
 * sends an `Action`. `onBack` unwinds one pending thing per press: a running save-all, then a
 * generate-again load, then an open carousel. Only when none of these is pending does it ask the
 * UI to pop.
 */
package com.dravelin.featureAvatar.ui.bundle

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featureAvatar.model.ErrorMessage
import com.dravelin.featureAvatar.ui.bundle.data.AppBarInfo
import com.dravelin.featureAvatar.ui.bundle.data.YouniverseExportAnalyticsMapper
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.bundleList.CategoryItem
import com.dravelin.featureAvatar.ui.bundleList.ImageItem
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoExporterUseCase
import com.dravelin.featureAvatar.usecase.AvatarFeatureUseCase
import com.dravelin.featureAvatar.usecase.AvatarResultSaveUseCase
import com.dravelin.featureAvatar.usecase.AvatarShareUseCase
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarBundleAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarExportAnalytics
import com.dravelin.photoleap.analytics.youniverse.VideoTemplateAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AvatarBundleViewModel @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val saveUseCase: AvatarResultSaveUseCase,
    featureUseCase: AvatarFeatureUseCase,
    val carouselUseCase: AvatarCarouselUseCase,
    private val shareUseCase: AvatarShareUseCase,
    private val flowAnalytics: AvatarAnalytics,
    private val analytics: AvatarBundleAnalytics,
    private val exportAnalytics: AvatarExportAnalytics,
    private val videoTemplateAnalytics: VideoTemplateAnalytics,
    savedStateHandle: SavedStateHandle,
    private val youniverseExportAnalyticsMapper: YouniverseExportAnalyticsMapper,
    private val videoExportUseCase: AvatarVideoExporterUseCase,
    val reportContentUseCase: ReportContentUseCase
) : ViewModel() {
    /**
     * The `!!` throws if the "avatarPack" key is missing. The value is first read while
     * `listResultState` initialises, so a missing key fails during construction.
     */
    private val avatarPackLazy = lazy { savedStateHandle.get<AvatarPack>("avatarPack")!! }
    private val avatarPack get() = avatarPackLazy.value
    private val requestKeyLazy =
        lazy { savedStateHandle.get<String>("request_key") }
    /**
     * Null when the "request_key" entry is absent from saved state.
     */
    val requestKey get() = requestKeyLazy.value
    /**
     * Starts with the pack title in the app bar, no save in progress, progress 0 and drag-and-drop
     * off. Both feature flags are read once, at construction.
     */
    val listResultState = MutableStateFlow(
        ListResult(
            AppBarInfo.Dynamic(avatarPack.title),
            avatarPack,
            false,
            0f,
            false,
            featureUseCase.featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.ChristmasAvatars),
            featureUseCase.featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.SchoolAvatars),
        )
    )
    val carouselItemsFlow = carouselUseCase.getCarouselItems()

    /**
     * Holds the save-all coroutine so that `onBack` can cancel it.
     */
    private var saveJob: Job? = null
    val generateAgainState = MutableStateFlow(GenerateAgain())

    /**
     * A rendezvous channel, so `send` suspends until the UI receives. For this reason every send
     * happens inside a launched coroutine.
     */
    val actionChannel = Channel<Action>()

    data class GenerateAgain(val loading: Boolean = false, val errorMessage: ErrorMessage? = null)
    data class ListResult(
        val appBarInfo: AppBarInfo,
        val avatarPack: AvatarPack,
        val isSavingAll: Boolean,
        val savingAllProgress: Float,
        val isDndEnabled: Boolean,
        val isChristmasEnabled: Boolean,
        val isSchoolEnabled: Boolean,
    ) {
        // Computed once for each `ListResult`. With categories A[a1,a2] and B[b1], Sitcom gives
        // [A,a1,a2,b1], HighSchool gives [a1,b1] and other types give [A,a1,a2,B,b1]. Sitcom
        // throws on an empty category list, and HighSchool throws on a category with no images.
        // Other types leave out empty names.
        val items =
            when (avatarPack.packType) {
                AvatarPack.PackType.Sitcom ->
                    listOf(avatarPack.categories.first().categoryName) +
                        avatarPack.categories.flatMap { it.images }
                AvatarPack.PackType.HighSchool ->
                    avatarPack.categories.map { it.images.first() }
                else ->
                    avatarPack.categories.flatMap {
                        listOfNotNull(it.categoryName.takeIf { name -> name.isNotEmpty() }) +
                            it.images
                    }
            }
    }

    sealed interface Action {
        data class OpenSubscription(val analyticsReason: String) : Action
        data class NavToEditor(val uri: Uri) : Action
        data class OpenVideo(val avatarPack: AvatarPack) : Action
        data class NavToImage(val image: ImageItem, val avatarPack: AvatarPack) : Action
        object ShowSavedInGallery : Action
        object ShowRateUs : Action
        data class PopBack(val bundleCreated: Boolean) : Action
    }

    override fun onCleared() {
        analytics.trackScreenDismissed()
    }

    fun onViewCreated() {
        viewModelScope.launch {
            // Passes a null item, which updates the carousel with the pack and no selected image.
            carouselUseCase.updateAvatarPack(avatarPack, null)
        }
    }

    fun onCreateVideo() {
        viewModelScope.launch {
            carouselUseCase.updateAvatarPack(avatarPack, null)
            // The carousel is updated before `OpenVideo` is sent, because the two steps run in
            // order in one coroutine.
            actionChannel.send(Action.OpenVideo(avatarPack))
        }
    }

    fun onEditImage(item: ImageItem) {
        viewModelScope.launch {
            // Download, temp-file creation and the send all run on the IO dispatcher. If either
            // step fails, nothing is sent and no error is surfaced.
            withContext(dispatchers.ioDispatcher) {
                saveUseCase.downloadResourceAsBitmap(item.url).onSuccess { bitmap ->
                    saveUseCase.createTempFileToEdit(bitmap).onSuccess { uri ->
                        actionChannel.send(Action.NavToEditor(uri))
                    }
                }
            }
        }
    }

    fun onImageSelected(item: ImageItem) {
        viewModelScope.launch {
            // The pack type's carousel type decides the result: the selection goes to the carousel
            // use case, or the screen navigates to a single image.
            when (avatarPack.packType.carouselType) {
                is AvatarPack.CarouselType.Carousel -> carouselUseCase.updateAvatarPack(
                    avatarPack,
                    item
                )
                AvatarPack.CarouselType.None -> actionChannel.send(
                    Action.NavToImage(item, avatarPack)
                )
            }
        }
    }

    fun onSaveAll(result: ListResult, list: List<CategoryItem>) {
        saveJob = viewModelScope.launch {
            listResultState.emit(result.copy(isSavingAll = true, savingAllProgress = 0f))
            // A non-null callback value is the progress, and null means the save is finished. Each
            // update copies the caller's `result` rather than the current state.
            saveUseCase.saveAll(list, avatarPack.packType) { progress ->
                if (progress != null) {
                    listResultState.value =
                        result.copy(isSavingAll = true, savingAllProgress = progress)
                } else {
                    listResultState.value =
                        result.copy(isSavingAll = false, savingAllProgress = 0f)
                    // The two actions are sent in a new coroutine. Because the channel has no
                    // buffer, `ShowRateUs` is sent only after the UI has taken
                    // `ShowSavedInGallery`.
                    viewModelScope.launch {
                        actionChannel.send(Action.ShowSavedInGallery)
                        actionChannel.send(Action.ShowRateUs)
                    }
                }
            }
        }
    }

    fun shareVideo(uri: Uri) {
        shareUseCase.shareVideo(uri)
    }

    fun onShareImage(item: ImageItem) {
        viewModelScope.launch {
            shareUseCase.shareImage(item.url)
        }
    }

    fun onSaveImage(item: ImageItem) {
        viewModelScope.launch {
            // An empty URL ends the coroutine with no download and no action.
            if (item.url.isEmpty()) return@launch

            // `map` runs the gallery save only after a successful download. `onSuccess` fires when
            // the download succeeded and the save call returned.
            saveUseCase.downloadResourceAsBitmap(item.url).map { bitmap ->
                saveUseCase.saveSingleToGallery(
                    bitmap,
                    item.categoryName,
                    item.index,
                    avatarPack.packType
                )
            }.onSuccess {
                actionChannel.send(Action.ShowSavedInGallery)
            }
        }
    }

    fun onSaveVideo(uri: Uri) {
        viewModelScope.launch {
            // `ShowSavedInGallery` is sent only when `saveVideoToGallery` returns a success
            // result.
            videoExportUseCase.saveVideoToGallery(
                uri,
                avatarPack.packType
            ).onSuccess {
                actionChannel.send(Action.ShowSavedInGallery)
            }
        }
    }

    companion object {
        /**
         * Kept in the companion and given the model explicitly. The list state is captured before
         * the coroutine starts, so the branch follows the state at the moment of the press.
         */
        fun onBack(model: AvatarBundleViewModel) {
            val listState = model.listResultState.value
            model.analytics.trackScreenDismissed()
            model.viewModelScope.launch {
                when {
                    // The order of the checks is the priority. A single press undoes only the
                    // first pending operation it finds.
                    listState.isSavingAll -> {
                        // Cancelling the save job stops further progress updates. The state is
                        // then reset to not-saving.
                        model.saveJob?.cancel()
                        model.listResultState.emit(
                            listState.copy(isSavingAll = false, savingAllProgress = 0f)
                        )
                    }
                    model.generateAgainState.value.loading -> {
                        model.generateAgainState.emit(GenerateAgain())
                    }
                    model.carouselUseCase.carouselItemsState.value.isNotEmpty() -> {
                        // Emptying the carousel list is handled as one back step.
                        model.carouselUseCase.carouselItemsState.value = emptyList()
                    }
                    else -> {
                        // Reached only when no save, generate-again load or carousel is active.
                        model.actionChannel.send(Action.PopBack(false))
                    }
                }
            }
            // Runs on every back press, whichever branch is taken.
            model.reportContentUseCase.cancel()
        }
    }
}
