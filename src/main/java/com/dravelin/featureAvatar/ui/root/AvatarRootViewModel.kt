/*
 * Drives the avatars screen. loadAndListen fetches the user's jobs, maps each one to a failed,
 * loading or finished pack item, and publishes the list on uiEvents. It then refetches whenever
 * the worker's running work changes. Failures become an ErrorDialog value whose callbacks the
 * screen runs. Navigation leaves once through the actions channel. loading reflects only refreshes
 * started by onRefresh.
 */
package com.dravelin.featureAvatar.ui.root

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.model.JobModel
import com.dravelin.featureAvatar.packsSelection.AvatarCategory
import com.dravelin.featureAvatar.packsSelection.AvatarPackGroup
import com.dravelin.featureAvatar.packsSelection.RemotePacksFactory
import com.dravelin.featureAvatar.ui.bundle.data.CategoryItemMapper
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.bundleList.CategoryItem
import com.dravelin.featureAvatar.ui.bundleList.ImageItem
import com.dravelin.featureAvatar.ui.root.data.AvatarBundlesAnalyticsMapper
import com.dravelin.featureAvatar.usecase.AvatarResultUseCase
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.support.ZendeskWrapper
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarResultsAnalytics
import com.dravelin.photoleap.auth.AuthInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The avatars screen: the user's generated packs (first tab) and the packs on offer by category
 * (the other tabs). Results reload whenever the avatar worker's running work changes.
 */
@HiltViewModel
class AvatarRootViewModel @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val authInfo: AuthInfo,
    private val resultUseCase: AvatarResultUseCase,
    val parentAnalytics: AvatarAnalytics,
    val analytics: AvatarResultsAnalytics,
    private val context: Application,
    private val zendeskWrapper: ZendeskWrapper,
    private val categoryItemMapper: CategoryItemMapper,
    private val savedStateHandle: SavedStateHandle,
    internal val selectedCategoryUseCase: AvatarSelectedCategoryUseCase,
    private val bundlesAnalyticsMapper: AvatarBundlesAnalyticsMapper,
    packsFactory: RemotePacksFactory,
) : ViewModel() {

    /**
     * Read once at construction; the category from a link and the help dialog's start-again action
     * both rely on it.
     */
    val packs: List<AvatarCategory> = packsFactory.uiCategories

    /** The launch intent's data, if the screen was opened from a link. */
    val query = MutableStateFlow<String?>(null)

    /** Bumped when the user asks to browse packs, so the screen scrolls to the first category. */
    val lastUpdated = MutableStateFlow(0L)

    /**
     * Stays Loading until the first load or refresh publishes a result.
     */
    val uiEvents = MutableStateFlow<UIEvent>(UIEvent.Loading)
    /**
     * The screen shows whichever dialog is set; None hides it.
     */
    val errorDialogs = MutableStateFlow<ErrorDialog>(ErrorDialog.None)
    val loading = MutableStateFlow(false)
    /**
     * Created with no capacity, so send suspends until the screen receives it, and each action is
     * handled once.
     */
    val actions = Channel<Action>()

    /**
     * Keeps at most one listener running.
     */
    private var listenJob: Job? = null

    init {
        // The results screen's flow, which its item taps are tracked under
        analytics.flowId = analytics.createFlow()
        // A link to aiavatars/root?category=... opens that category's tab.
        savedStateHandle.get<String>("category")?.let { selectedCategoryUseCase.selectCategory(packs, it) }
    }

    /**
     * Loads the results, then reloads them each time the avatar worker's state changes.
     */
    fun loadAndListen(forceReload: Boolean) {
        // Cancelling the old listener stops a second call from doubling the reloads.
        listenJob?.cancel()
        listenJob = viewModelScope.launch(dispatchers.ioDispatcher) {
            load(forceReload)
            // collectLatest drops a load still running when the work changes again, so only the
            // newest state's result is shown. Each reload passes forceReload true.
            resultUseCase.runningWorkFlow.collectLatest { load(true) }
        }
    }

    fun onRefresh(showLoading: Boolean) {
        // A silent refresh (false) also stays quiet on failure: the error dialog appears only when
        // the spinner was shown.
        loading.value = showLoading
        viewModelScope.launch(dispatchers.ioDispatcher) {
            // Unlike load, an empty job list here becomes ShowResult with no items rather than
            // Empty.
            resultUseCase.fetchJobsComposite(true)
                .onSuccess { showResult(it) }
                .onFailure { if (showLoading) showError(it) { errorDialogs.value = ErrorDialog.None } }
            // Reached after either outcome, since both branches return normally.
            loading.value = false
        }
    }

    suspend fun onCreateNewAvatar(group: AvatarPackGroup) {
        actions.send(Action.OpenCreateIntro(group))
    }

    suspend fun onBack() {
        errorDialogs.value = ErrorDialog.None
        actions.send(Action.PopBack)
    }

    private suspend fun load(forceReload: Boolean) {
        // On failure, dismissing the dialog leaves the screen. The early return leaves uiEvents as
        // it was, e.g. still Loading on the first load.
        val jobs = resultUseCase.fetchJobsComposite(forceReload)
            .onFailure { showError(it) { viewModelScope.launch { onBack() } } }
            .getOrElse { return }
        if (jobs.isEmpty()) uiEvents.value = UIEvent.Empty else showResult(jobs)
    }

    private fun showError(t: Throwable, onDismiss: () -> Unit) {
        // Matches the two known network errors; any other throwable gets the general dialog.
        errorDialogs.value = when (t) {
            AiNetworkError.NoConnection -> ErrorDialog.NoConnectionError(onDismiss)
            AiNetworkError.HeavyTrafficError -> ErrorDialog.HeavyTrafficError(onDismiss)
            else -> ErrorDialog.GeneralError(onDismiss)
        }
    }

    private fun showResult(jobs: List<JobModel>) {
        uiEvents.value = UIEvent.ShowResult(buildItems(jobs))
    }

    /**
     * Reversing puts the newest job first. index is then the position on screen, which is the
     * value reported when a pack is pressed.
     */
    private fun buildItems(jobs: List<JobModel>): List<Item> =
        // The newest job comes first.
        jobs.reversed().mapIndexed { index, job ->
            val avatarPack = buildAvatarPack(job)
            when {
                // Failure is checked before progress, so a job that is both shows as failed. jobId
                // is null unless the job is a bundle job.
                job.isFailed -> Item.FailedItem(avatarPack.title, (job as? JobModel.BundleJobModel)?.jobId, ::onHelpAction)
                job.isInProgress -> Item.LoadingItem(
                    avatarPack.title,
                    if (avatarPack.packType.videoType == AvatarPack.VideoType.None) R.string.avatar_root_pack_loading
                    else R.string.avatar_root_pack_loading_video
                )
                else -> Item.PackItem(
                    avatarPack = avatarPack,
                    subTitle = context.getString(R.string.avatar_root_pack_count, avatarPack.count),
                    onClick = {
                        analytics.trackContentItemPressed(bundlesAnalyticsMapper.formatBundleLabel(job), index)
                        viewModelScope.launch { actions.send(Action.NavToItem(avatarPack)) }
                    }
                )
            }
        }

    /**
     * Turns a job into a pack, with one category per pack in the job.
     */
    private fun buildAvatarPack(job: JobModel): AvatarPack {
        // Bundle jobs carry a pack type and a category per pack; inference jobs only images.
        val categories = when (job) {
            is JobModel.BundleJobModel -> job.packs.orEmpty().map { pack ->
                CategoryItem(pack.categoryName.orEmpty(), pack.images.mapIndexed { i, url -> ImageItem(pack.categoryName.orEmpty(), url, i) })
            }
            is JobModel.PackJobModel -> job.packs.orEmpty().map { pack ->
                CategoryItem(pack.packId.orEmpty(), pack.images.mapIndexed { i, url -> ImageItem(pack.packId.orEmpty(), url, i) })
            }
        }
        // A bundle's first pack fixes the type. Inference jobs and bundles without packs count as
        // Standard. E.g. a first pack of Sitcom gives packName "sitcom".
        val packType = (job as? JobModel.BundleJobModel)?.packs?.firstOrNull()?.packType ?: AvatarPack.PackType.Standard
        // job.index counts from zero, so index 0 shows as "1".
        val title = context.getString(R.string.avatar_root_pack_title, (job.index + 1).toString())
        // count is the total of all images, e.g. categories of 4 and 5 images give 9.
        return AvatarPack(job.conceptId, packType, packType.analyticsName, title, categories.sumOf { it.images.size }, categories)
    }

    /**
     * jobId is not read, so every failed job gets the same dialog.
     */
    private fun onHelpAction(jobId: String) {
        errorDialogs.value = ErrorDialog.HelpAvatarJobError(
            onStartAgain = {
                errorDialogs.value = ErrorDialog.None
                packs.firstOrNull()?.packs?.firstOrNull()?.let { group ->
                    viewModelScope.launch { onCreateNewAvatar(group) }
                }
            },
            onContactsUs = {
                errorDialogs.value = ErrorDialog.None
                zendeskWrapper.initialize(context)
            }
        )
    }

    sealed interface Action {
        data class OpenCreateAndRemoveResult(val aiAvatarResultId: String? = null) : Action
        data class OpenCreateIntro(val packGroup: AvatarPackGroup) : Action
        data class NavToItem(val avatarPack: AvatarPack) : Action
        object PopBack : Action
        object ShowSavedInGallery : Action
        object ShowRateUs : Action
        object OpenLogin : Action
    }

    sealed interface UIEvent {
        data class ShowResult(val listItem: List<Item>) : UIEvent
        object Loading : UIEvent
        object Empty : UIEvent
    }

    sealed interface Item {
        data class PackItem(
            val avatarPack: AvatarPack,
            val subTitle: String,
            val onClick: (List<CategoryItem>) -> Unit,
        ) : Item

        data class FailedItem(val name: String, val jobId: String?, val onHelp: (String) -> Unit) : Item

        data class LoadingItem(val name: String, @StringRes val waitingText: Int) : Item
    }

    /**
     * Each dialog except None carries the callbacks its buttons run.
     */
    sealed interface ErrorDialog {
        data class GeneralError(val onDismiss: () -> Unit) : ErrorDialog
        data class HelpAvatarJobError(val onStartAgain: () -> Unit, val onContactsUs: () -> Unit) : ErrorDialog
        data class NoConnectionError(val onDismiss: () -> Unit) : ErrorDialog
        data class HeavyTrafficError(val onDismiss: () -> Unit) : ErrorDialog
        object None : ErrorDialog
    }
}
