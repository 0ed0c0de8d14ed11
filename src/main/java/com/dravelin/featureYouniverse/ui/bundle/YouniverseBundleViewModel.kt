/*
 * Drives the result screen for one avatar pack that is read from the saved state. Screen state
 * lives in two state flows: one holds the list, app bar and save-all progress, and the other holds
 * the generate-again loading and error state. One-time navigation and message events go through a
 * channel. Long-running save-all and regeneration jobs are kept so that back presses can cancel
 * them. The generate-again path checks eligibility, then either asks for a subscription or creates
 * a sitcom pack, and finishes through onBack.
 */
package com.dravelin.featureYouniverse.ui.bundle

import android.net.Uri
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.model.ErrorMessage
import com.dravelin.featureYouniverse.ui.bundle.data.AppBarInfo
import com.dravelin.featureYouniverse.ui.bundle.data.YouniverseExportAnalyticsMapper
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.bundleList.CategoryItem
import com.dravelin.featureYouniverse.ui.bundleList.ImageItem
import com.dravelin.featureYouniverse.ui.export.video.AvatarVideoExporterUseCase
import com.dravelin.featureYouniverse.usecase.AvatarShareUseCase
import com.dravelin.featureYouniverse.usecase.YouniverseCreateUseCase
import com.dravelin.featureYouniverse.usecase.YouniverseFeatureUseCase
import com.dravelin.featureYouniverse.usecase.YouniverseResultSaveUseCase
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.photoleap.analytics.youniverse.VideoTemplateAnalytics
import com.dravelin.photoleap.analytics.youniverse.YouniverseAnalytics
import com.dravelin.photoleap.analytics.youniverse.YouniverseBundleAnalytics
import com.dravelin.photoleap.analytics.youniverse.YouniverseExportAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class YouniverseBundleViewModel @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val resultSaveUseCase: YouniverseResultSaveUseCase,
    private val createUseCase: YouniverseCreateUseCase,
    featureUseCase: YouniverseFeatureUseCase,
    private val carouselUseCase: AvatarCarouselUseCase,
    private val shareUseCase: AvatarShareUseCase,
    private val flowAnalytics: YouniverseAnalytics,
    private val analytics: YouniverseBundleAnalytics,
    private val exportAnalytics: YouniverseExportAnalytics,
    @Suppress("unused") private val videoTemplateAnalytics: VideoTemplateAnalytics,
    private val savedStateHandle: SavedStateHandle,
    private val exportAnalyticsMapper: YouniverseExportAnalyticsMapper,
    private val videoExporterUseCase: AvatarVideoExporterUseCase,
    private val reportContentUseCase: ReportContentUseCase,
) : ViewModel() {

    /**
     * Snapshot of the list screen. items is computed once from avatarPack, so a copy with a
     * different pack rebuilds the list.
     */
    data class ListResult(
        val appBarInfo: AppBarInfo,
        val avatarPack: AvatarPack,
        val isSavingAll: Boolean,
        val savingAllProgress: Float,
        val isDndEnabled: Boolean,
        val isChristmasEnabled: Boolean,
        val isSchoolEnabled: Boolean,
    ) {
        // Category titles mixed with the images that belong to them
        val items: List<Any> = when (avatarPack.packType) {
            // Uses only the first category's name as the single header, then lists every image of
            // every category. For example, categories A[a1,a2] and B[b1] give ["A", a1, a2, b1].
            // This throws if there are no categories.
            AvatarPack.PackType.Sitcom -> {
                listOf(avatarPack.categories.first().categoryName) +
                        avatarPack.categories.flatMap { it.images }
            }

            // Lists one image per category under a fixed "Characters" header. For example,
            // A[a1,a2] and B[b1] give ["Characters", a1, b1]. A category with no images makes
            // first() throw.
            AvatarPack.PackType.HighSchool -> {
                listOf("Characters") +
                        avatarPack.categories.map { pack: CategoryItem -> pack.images.first() }
            }

            else -> avatarPack.categories.flatMap { category: CategoryItem ->
                listOf(category.categoryName) + category.images
            }
        }
    }

    /**
     * The default value means idle with no error. A non-null errorMessage is what the screen shows
     * after a failed regeneration.
     */
    data class GenerateAgain(
        val loading: Boolean = false,
        val errorMessage: ErrorMessage? = null
    )

    /**
     * One-time events for the screen. They are sent through actionChannel instead of being held in
     * state, so they are not replayed.
     */
    sealed interface Action {
        data class PopBack(val bundleCreated: Boolean) : Action
        data class NavToImage(val image: ImageItem, val avatarPack: AvatarPack) : Action
        data class NavToEditor(val uri: Uri) : Action
        object ShowSavedInGallery : Action
        object ShowRateUs : Action
        data class OpenSubscription(val analyticsReason: String) : Action
        data class OpenVideo(val avatarPack: AvatarPack) : Action
    }

    /**
     * The pack must be in the saved state under "avatarPack", or the first access throws. This
     * property is declared above listResultFlow because that initializer reads it during
     * construction.
     */
    private val avatarPackLazy = lazy { savedStateHandle.get<AvatarPack>("avatarPack")!! }
    private val requestKeyLazy = lazy { savedStateHandle["request_key"] as String? }

    /**
     * The initial state is not saving, has zero progress and no drag-and-drop. The two holiday
     * flags are read once here and never refreshed.
     */
    private val listResultFlow = MutableStateFlow(
        ListResult(
            getAppBarInfo(),
            getAvatarPack(),
            false,
            0F,
            false,
            featureUseCase.featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.ChristmasAvatars),
            featureUseCase.featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.SchoolAvatars)
        )
    )

    private val combinedCarouselFlow = carouselUseCase.getCarouselItems()

    /**
     * Kept so that onBack can cancel an in-flight eligibility check or regeneration.
     */
    private var generateJob: Job? = null
    private val generateAgainFlow = MutableStateFlow(GenerateAgain())

    /**
     * Holds the save-all job started by onSaveAll. onBack cancels it while isSavingAll is true.
     */
    private var sitcomJob: Job? = null

    /**
     * The channel is created without a buffer, so each send suspends until the screen receives it.
     * For that reason every send is made inside a coroutine.
     */
    private val actionChannel = Channel<Action>()

    fun getAvatarPack(): AvatarPack = avatarPackLazy.value

    /**
     * Sitcom and HighSchool get the same generate-again bar. Christmas gets the sticker text and
     * icon. Every other pack type gets AppBarInfo.Default.
     */
    fun getAppBarInfo(): AppBarInfo {
        return when (getAvatarPack().packType) {
            AvatarPack.PackType.Sitcom -> {
                AppBarInfo.Dynamic(
                    getAvatarPack().title,
                    R.string.app_bar_generate_again,
                    R.drawable.ic_generate_again,
                    contentScale = ContentScale.h
                )
            }

            AvatarPack.PackType.HighSchool -> {
                AppBarInfo.Dynamic(
                    getAvatarPack().title,
                    R.string.app_bar_generate_again,
                    R.drawable.ic_generate_again,
                    contentScale = ContentScale.h
                )
            }

            AvatarPack.PackType.Christmas -> {
                AppBarInfo.Dynamic(
                    getAvatarPack().title,
                    R.string.app_bar_generate_again_stickers,
                    R.drawable.merry_xmas_bundle_icon,
                    contentScale = ContentScale.e
                )
            }

            else -> AppBarInfo.Default
        }
    }

    override fun onCleared() {
        analytics.trackScreenDismissed()
    }

    /**
     * Unwinds one level per press: an active save-all first, then an active regeneration, then an
     * open carousel. Only when none of these apply does it pop the screen. The state is read
     * before launching, and dismissal is tracked on every press, even when the screen stays.
     */
    fun onBack(isBundleCreated: Boolean) {
        val listResult = listResultFlow.value
        analytics.trackScreenDismissed()
        viewModelScope.launch {
            when {
                listResult.isSavingAll -> {
                    sitcomJob?.cancel()
                    listResultFlow.emit(listResult.copy(isSavingAll = false, savingAllProgress = 0F))
                }

                generateAgainFlow.value.loading -> {
                    generateJob?.cancel()
                    generateAgainFlow.emit(GenerateAgain())
                }

                // An open carousel is closed by emptying its items, not by navigating.
                carouselUseCase.carouselItemsFlow.value.isNotEmpty() -> {
                    carouselUseCase.carouselItemsFlow.value = emptyList()
                }

                else -> {
                    actionChannel.send(Action.PopBack(isBundleCreated))
                }
            }
        }
        // Runs synchronously on every press, whichever branch the coroutine takes.
        reportContentUseCase.reset()
    }

    /**
     * Always clears any previous error together with setting the loading flag.
     */
    private suspend fun setGenerateAgainLoading(value: Boolean) {
        generateAgainFlow.emit(GenerateAgain(value, null))
    }

    private fun createGenericError() = ErrorMessage(
        R.string.app_bar_generate_again_error_title,
        R.string.app_bar_generate_again_error_message_generic,
        R.string.ok
    )

    /**
     * The loading emit sits inside runCatching, so any failure, including cancellation, ends in a
     * non-loading state. On success, onBack(true) is called after loading is cleared. It therefore
     * skips the regeneration branch and either closes an open carousel or pops with bundleCreated
     * set.
     */
    private suspend fun generateNewSitcomPack() {
        runCatching {
            setGenerateAgainLoading(true)
            createUseCase.createSpecialAvatars(
                getAvatarPack().id,
                listOf("sitcom"),
                null,
                null
            )
        }.onSuccess {
            setGenerateAgainLoading(false)
            onBack(true)
        }.onFailure {
            // No connection shows the no-internet message. Cancellation, which comes from onBack
            // cancelling generateJob, resets quietly. Any other error is logged and shows the
            // generic message.
            when (it) {
                is AiNetworkError.NoConnection -> {
                    generateAgainFlow.emit(
                        GenerateAgain(
                            false, ErrorMessage(
                                R.string.app_bar_generate_again_no_internet_title,
                                R.string.app_bar_generate_again_error_message_no_internet,
                                R.string.ok
                            )
                        )
                    )
                }

                is CancellationException -> {
                    Timber.tag("YouniverseBundleViewModel")
                        .a("User cancelled the bundle creation request")
                    generateAgainFlow.emit(GenerateAgain(false, null))
                }

                else -> {
                    Timber.tag("YouniverseBundleViewModel").d(it)
                    generateAgainFlow.emit(
                        GenerateAgain(false, createGenericError())
                    )
                }
            }
        }
    }

    /**
     * If the user is not eligible, a subscription is requested and the reason is passed along. A
     * failed eligibility check is only logged and leaves the generate-again state unchanged.
     */
    fun onGenerateNewBundleClicked(analyticsReason: String) {
        generateJob = viewModelScope.launch {
            createUseCase.userEligibleToCreatePack(true)
                .onSuccess {
                    if (it) {
                        generateNewSitcomPack()
                    } else {
                        actionChannel.send(Action.OpenSubscription(analyticsReason))
                    }
                }.onFailure { t ->
                    Timber.tag("YouniverseBundleViewModel")
                        .e(t, "failure while check userEligibleToCreatePack")
                }
        }
    }

    /**
     * Re-checks eligibility after returning from the subscription. If the user is still not
     * eligible, nothing happens. Unlike onGenerateNewBundleClicked, a failed check here shows the
     * generic error.
     */
    fun onSubscriptionResult() {
        generateJob = viewModelScope.launch {
            createUseCase.userEligibleToCreatePack(true)
                .onSuccess {
                    if (it) {
                        generateNewSitcomPack()
                    }
                }.onFailure { t ->
                    Timber.tag("YouniverseBundleViewModel")
                        .e(t, "failure while check userEligibleToCreatePack")
                    generateAgainFlow.emit(GenerateAgain(false, createGenericError()))
                }
        }
    }

    /**
     * The carousel is filled with the whole pack before the video screen is opened.
     */
    fun onCreateVideo() {
        viewModelScope.launch {
            carouselUseCase.updateCarousel(getAvatarPack(), null)
            actionChannel.send(Action.OpenVideo(getAvatarPack()))
        }
    }

    fun onViewCreated() {
        viewModelScope.launch {
            carouselUseCase.updateCarousel(getAvatarPack(), null)
        }
    }

    /**
     * Packs with a carousel update it around the chosen image and stay on screen. Packs without
     * one open the single-image screen.
     */
    fun onImageSelected(item: ImageItem) {
        viewModelScope.launch {
            when (getAvatarPack().packType.carouselType) {
                is AvatarPack.CarouselType.Carousel -> {
                    carouselUseCase.updateCarousel(getAvatarPack(), item)
                }

                AvatarPack.CarouselType.None -> {
                    actionChannel.send(Action.NavToImage(item, getAvatarPack()))
                }
            }
        }
    }

    /**
     * Downloading and caching run on the IO dispatcher. A failure at either step ends silently
     * without any event.
     */
    fun onEditImage(item: ImageItem) { // user wants to edit an image
        viewModelScope.launch {
            withContext(dispatchers.io()) {
                val saveImageResult = resultSaveUseCase.downloadImage(item.url)
                if (saveImageResult.isFailure) {
                    return@withContext
                }

                val cacheImageInfo = resultSaveUseCase.cacheImage(
                    saveImageResult.getOrThrow(),
                ).getOrNull()
                // Navigates to the editor only when caching produced a Uri.
                cacheImageInfo?.let {
                    actionChannel.send(Action.NavToEditor(it))
                }
            }
        }
    }

    /**
     * Progress copies are built from the listResult argument, not from the current flow value. The
     * callback passes a progress value while saving and null when finished. For example, 0.5 gives
     * isSavingAll=true with progress 0.5, and null resets to false with progress 0.
     */
    fun onSaveAll(listResult: ListResult, items: List<CategoryItem>) {
        sitcomJob = viewModelScope.launch {
            listResultFlow.emit(listResult.copy(isSavingAll = true, savingAllProgress = 0F))
            resultSaveUseCase.saveAll(items, getAvatarPack().packType) {
                if (it != null) listResultFlow.value =
                    listResult.copy(isSavingAll = true, savingAllProgress = it)
                else {
                    listResultFlow.value =
                        listResult.copy(isSavingAll = false, savingAllProgress = 0F)
                    // Both messages are sent from their own coroutine. Because the channel has no
                    // buffer, ShowRateUs is delivered only after the screen has received
                    // ShowSavedInGallery.
                    viewModelScope.launch {
                        actionChannel.send(Action.ShowSavedInGallery)
                        actionChannel.send(Action.ShowRateUs)
                    }
                }
            }
        }
    }

    /**
     * An empty url, a failed download or a failed save all end without any message. Only a
     * successful save shows the gallery confirmation.
     */
    fun onSaveImage(item: ImageItem) {
        viewModelScope.launch {
            if (item.url.isEmpty()) return@launch
            val downloadImageResult = resultSaveUseCase.downloadImage(item.url)
            if (downloadImageResult.isFailure) return@launch

            val exportResult = resultSaveUseCase.saveImage(
                downloadImageResult.getOrThrow(), item.categoryName, item.index,
                getAvatarPack().packType
            )
            if (exportResult.isSuccess) {
                actionChannel.send(Action.ShowSavedInGallery)
            }
        }
    }

    /**
     * The pack type is passed along with the Uri. The gallery message is shown only on success.
     */
    fun onSaveVideo(uri: Uri) {
        viewModelScope.launch {
            val exportResult = videoExporterUseCase.saveVideoToGallery(
                uri = uri,
                packType = getAvatarPack().packType
            )
            if (exportResult.isSuccess) {
                actionChannel.send(Action.ShowSavedInGallery)
            }
        }
    }

    /**
     * Only the image url is handed to the share use case, and the result is not checked.
     */
    fun onShareImage(item: ImageItem) {
        viewModelScope.launch {
            shareUseCase.shareImage(item.url)
        }
    }
}
