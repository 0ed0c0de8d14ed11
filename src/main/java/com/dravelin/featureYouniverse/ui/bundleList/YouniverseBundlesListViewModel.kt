/*
 * Drives the AI avatar bundle results list. It fetches generated jobs through the result use case
 * and turns each job into a failed, loading or finished pack item. These items are published on
 * eventsFlow, while navigation requests go out through the actions channel and dialogs through
 * errorDialog. Nothing loads until init is called; when logged in it loads once on the IO
 * dispatcher and again on every runningWorkFlow emission. Each load tracks a view-presented event
 * under a fresh screen flow id, which onCleared closes with a dismissed event.
 */
package com.dravelin.featureYouniverse.ui.bundleList

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.GeneralViewPresentedEvent
import com.dravelin.analytics.delta_events.ScreenDismissedEvent
import com.dravelin.featureYouniverse.model.JobModel
import com.dravelin.featureYouniverse.packsSelection.AvatarCategory
import com.dravelin.featureYouniverse.packsSelection.AvatarPackGroup
import com.dravelin.featureYouniverse.packsSelection.RemotePacksFactory
import com.dravelin.featureYouniverse.ui.bundle.data.CategoryItemMapper
import com.dravelin.featureYouniverse.ui.bundleList.data.YouniverseBundlesAnalyticsMapper
import com.dravelin.featureYouniverse.usecase.YouniverseResultUseCase
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.support.ZendeskWrapper
import com.dravelin.photoleap.analytics.youniverse.YouniverseAnalytics
import com.dravelin.photoleap.analytics.youniverse.YouniverseResultsAnalytics
import com.dravelin.photoleap.auth.AuthInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class YouniverseBundlesListViewModel @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val authInfo: AuthInfo,
    private val resultUseCase: YouniverseResultUseCase,
    private val parentAnalytics: YouniverseAnalytics,
    private val analytics: YouniverseResultsAnalytics,
    private val context: Application,
    private val zendeskWrapper: ZendeskWrapper,
    private val categoryItemMapper: CategoryItemMapper,
    private val savedStateHandle: SavedStateHandle,
    packsFactory: RemotePacksFactory,
    featureFlags: FeatureFlags,
    private val bundlesAnalyticsMapper: YouniverseBundlesAnalyticsMapper
) : ViewModel() {

    /**
     * Read lazily from the saved-state key "source"; when it is null, loadContent may report
     * "push_notification" instead.
     */
    private val source: String? by lazy { savedStateHandle["source"] }

    /**
     * Evaluated once at construction; showResult passes its inverse as showCreateButton.
     */
    private val isAvatarRemoteConfigEnabled =
        featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.AvatarRemoteConfig)
    /**
     * A snapshot of uiCategories at construction time; later changes to that flow are not seen
     * here.
     */
    private val avatarCategories: List<AvatarCategory>? = if (isAvatarRemoteConfigEnabled) {
        packsFactory.uiCategories.value
    } else {
        null
    }

    /**
     * Read in loadContent: with no source, a value starting with the results deep-link prefix
     * attributes the visit to a push notification.
     */
    val deepLink = MutableStateFlow<String?>(null)
    /**
     * Starts as Loading, and loadContent resets it to Loading before every fetch.
     */
    val eventsFlow = MutableStateFlow<UIEvent>(UIEvent.Loading)
    /**
     * None means no dialog; every dialog's callbacks end by setting it back to None.
     */
    val errorDialog = MutableStateFlow<ErrorDialog>(ErrorDialog.None)
    val loading = MutableStateFlow(false)
    val selectedCategoryIndex = MutableStateFlow(0)
    /**
     * Rendezvous: send suspends until a collector receives, so each action reaches one receiver
     * and the sending coroutine waits while nobody collects.
     */
    val actions = Channel<Action>(capacity = Channel.RENDEZVOUS)

    /**
     * Closes the screen flow opened by the most recent loadContent. The id is cleared before
     * tracking, so the dismissed event is sent at most once, with the elapsed duration.
     */
    override fun onCleared() {
        val screenFlowId = analytics.screenFlowId
        if (screenFlowId != null) {
            analytics.screenFlowId = null
            analytics.analytics.track(
                ScreenDismissedEvent(screenFlowId.toString(), screenFlowId.duration(), "ai_avatar_bundle_results")
            )
        }
    }

    fun init(
        requestedToShowCreateScreenAfterOnboarding: Boolean,
        aiAvatarType: String?
    ) {
        // When logged out, this only routes away through actions, and content is loaded only in the
        // other branch.
        if (!authInfo.isLoggedIn()) {
            // Example: with a purchase and the onboarding request it pops back; with a purchase
            // and no request it opens login; without a purchase it opens create for aiAvatarType.
            viewModelScope.launch {
                if (resultUseCase.hasPurchase()) {
                    if (requestedToShowCreateScreenAfterOnboarding) {
                        actions.send(Action.PopBack)
                    } else {
                        actions.send(Action.OpenLogin)
                    }
                } else {
                    actions.send(Action.OpenCreateAndRemoveResult(aiAvatarType))
                }
            }
        } else {
            // The initial load and the first runningWorkFlow emission can both trigger
            // loadContent.
            viewModelScope.launch(dispatchers.io) { loadContent(aiAvatarType) }
            viewModelScope.launch {
                // collectLatest cancels a load still in progress when the work flow emits again,
                // so only the newest load finishes.
                resultUseCase.runningWorkFlow
                    .collectLatest { loadContent(aiAvatarType) }
            }
        }
    }

    /**
     * The loading flag is cleared on both outcomes. A failure only shows a dialog when showLoading
     * is true, so the silent refresh(false) from loadContent fails without feedback.
     */
    fun refresh(showLoading: Boolean) {
        loading.value = showLoading
        viewModelScope.launch {
            resultUseCase.fetchGeneratedJobs(true)
                .onSuccess { jobs ->
                    showResult(jobs)
                    loading.value = false
                }
                .onFailure { t ->
                    if (showLoading) {
                        showError(t) { errorDialog.tryEmit(ErrorDialog.None) }
                    }
                    loading.value = false
                }
        }
    }


    /**
     * Only AiNetworkError.NoConnection gets the no-connection dialog; any other throwable shows
     * the general one. The action becomes the dialog's onDismiss.
     */
    suspend fun showError(t: Throwable, action: () -> Unit) {
        if (t is AiNetworkError.NoConnection) {
            errorDialog.emit(ErrorDialog.NoConnectionError(action))
        } else {
            errorDialog.emit(ErrorDialog.GeneralError(action))
        }
    }

    /**
     * Used as the dismiss action for load failures: it hides the dialog, then asks the screen to
     * pop back.
     */
    private fun actionPopBack() {
        viewModelScope.launch {
            errorDialog.value = ErrorDialog.None
            actions.send(Action.PopBack)
        }
    }

    private suspend fun loadContent(aiAvatarType: String?) {
        Timber.tag(TAG).d("loading result page content")
        eventsFlow.value = UIEvent.Loading
        // On failure it shows the error with pop-back as dismissal and returns early, so no
        // analytics event is tracked for that load.
        val jobs = resultUseCase.fetchGeneratedJobs(false)
            .onFailure { showError(it, ::actionPopBack) }
            .getOrElse { return }

        if (jobs.isEmpty()) {
            actions.send(Action.OpenCreateAndRemoveResult(aiAvatarType))
        } else {
            // Requested bundle type is not among the finished packs
            val shouldNavigateToCreate = aiAvatarType != null && buildItems(jobs)
                .filterIsInstance<Item.PackItem>()
                .none { it.avatarPack.packType.name.contains(aiAvatarType) }

            // Only finished pack items count, and the match is a case-sensitive substring of the
            // enum name. Example: "Sitcom" matches PackType.Sitcom but "sitcom" does not. A Sitcom
            // job still in progress also leads to create.
            if (shouldNavigateToCreate) {
                actions.send(Action.OpenCreateAndRemoveResult(aiAvatarType))
            } else {
                showResult(jobs)
                // Shows the fetched jobs right away, then fetches again in the background with no
                // spinner.
                refresh(false)
            }
        }

        // Analytics runs even when the load navigated to create. Example: if the mapper returns
        // "x", a Sitcom job gives "x_sitcoms"; a job with null packs gives "".
        val names = jobs.map {
            when (it.packs?.first()?.packType) {
                null -> ""
                AvatarPack.PackType.Sitcom -> "${bundlesAnalyticsMapper.toAnalyticsName(it)}_sitcoms"
                AvatarPack.PackType.Christmas -> "${bundlesAnalyticsMapper.toAnalyticsName(it)}_christmas"
                AvatarPack.PackType.HighSchool -> "${bundlesAnalyticsMapper.toAnalyticsName(it)}_school"
                else -> bundlesAnalyticsMapper.toAnalyticsName(it)
            }
        }

        val deepLinkValue = deepLink.value
        // An explicit source always wins; the deep-link check applies only when source is null.
        val resultsSource = if (source == null &&
            deepLinkValue != null &&
            deepLinkValue.startsWith("photoleap://aiavatars/result")
        ) {
            "push_notification"
        } else {
            source
        }
        // Both ids are regenerated on every load, so each reload emits another presented event and
        // onCleared closes only the last screen flow.
        analytics.flowId = analytics.newFlowId()
        // The create entry always comes last, and joinToString separates names with ", ".
        val presentedItems = names + listOf("create_new_bundle")
        analytics.screenFlowId = analytics.newFlowId()
        analytics.analytics.track(
            GeneralViewPresentedEvent(
                "ai_avatars",
                analytics.parentAnalytics.flowId?.toString(),
                analytics.screenFlowId!!.toString(),
                source = resultsSource,
                viewContent = presentedItems.joinToString(),
                viewName = "ai_avatar_bundle_results"
            )
        )
    }

    private fun buildItems(jobs: List<JobModel>): List<Item> {
        // The index is the position in the reversed list and is reported by trackItemPressed.
        // Example: with three jobs, the last job gets index 0.
        return jobs.reversed().mapIndexed { index, job ->
            if (job.isFailed) {
                Item.FailedItem(packTitle(job), job.jobId) { id -> onHelpAction(id) }
            } else if (job.isInProgress) {
                val pack = buildAvatarPack(job)
                // String resources: video / regular loading message
                Item.LoadingItem(
                    packTitle(job),
                    if (pack.packType.includesVideoResult) 2131886929
                    else 2131886928
                )
            } else {
                val avatarPack = buildAvatarPack(job)
                // The pack's avatar count is formatted into the string resource.
                val description = context.getString(2131886899, avatarPack.numAvatars)
                // Video packs prefer the first pack's category name and fall back to the count
                // description when it is missing.
                val subTitle = if (avatarPack.packType.includesVideoResult) {
                    job.packs?.firstOrNull()?.categoryName ?: description
                } else {
                    description
                }
                Item.PackItem(
                    avatarPack = avatarPack,
                    subTitle = subTitle,
                    onClick = {
                        analytics.trackItemPressed(avatarPack.name, index)
                        viewModelScope.launch { clickOnBundle(avatarPack) }
                    }
                )
            }
        }
    }

    private suspend fun showResult(jobs: List<JobModel>) {
        val items = buildItems(jobs)
        // Create is enabled only when no item is loading or failed; an empty list counts as
        // enabled.
        val isEnabled = items.all { it !is Item.LoadingItem && it !is Item.FailedItem }
        eventsFlow.emit(UIEvent.ShowResult(items, isEnabled, !isAvatarRemoteConfigEnabled))
    }


    private fun packTitle(jobModel: JobModel): String {
        // Jobs without packs take the Standard title; the job index fills the title's argument.
        val packType = jobModel.packs?.first()?.packType ?: AvatarPack.PackType.Standard
        return context.getString(packType.title, jobModel.index.toString())
    }

    private fun onHelpAction(jobId: String) {
        viewModelScope.launch {
            // Start again opens create with this job marked for cancelling. Contact us opens
            // Zendesk and closes the dialog.
            errorDialog.emit(
                ErrorDialog.HelpAvatarJobError(
                    onStartAgain = { viewModelScope.launch {onStartAgain(jobId) } },
                    onContactsUs = {
                        zendeskWrapper.show(context)
                        viewModelScope.launch {onContactUs()}
                    }
                )
            )
        }
    }

    private suspend fun onStartAgain(jobId: String) {
        actions.send(Action.OpenCreate(jobToCancel = jobId))
        // Runs only after the rendezvous send is received, so the dialog stays up until the screen
        // takes the navigation action.
        errorDialog.emit(ErrorDialog.None)
    }

    private suspend fun onContactUs() {
        errorDialog.emit(ErrorDialog.None)
    }

    private suspend fun clickOnBundle(state: AvatarPack) {
        actions.send(Action.NavToItem(state))
    }

    /**
     * The first pack's type decides the count. Example: two Sitcom packs sharing one category give
     * 1; Standard packs with 3 and 5 images give 8; null packs give 0.
     */
    private fun buildAvatarPack(job: JobModel): AvatarPack {
        val packs = job.packs
        val numAvatars = if (packs != null) {
            when (packs.first().packType) {
                AvatarPack.PackType.Sitcom,
                AvatarPack.PackType.HighSchool -> packs.distinctBy { it.categoryName }.size
                else -> packs.sumOf { it.images.size }
            }
        } else {
            0
        }
        val avatarCategories = job.packs?.let { jobPacks ->
            when (jobPacks.firstOrNull()?.packType) {
                null -> emptyList()
                // Each distinct category becomes one entry under the same resource title, holding
                // at most its first image; a pack without images gives an empty entry.
                AvatarPack.PackType.Sitcom -> jobPacks.distinctBy { it.categoryName }.mapIndexed { index, pack ->
                    val title = categoryItemMapper.context.getString(2131887974)
                    val url = pack.images.firstOrNull()
                    CategoryItem(
                        title,
                        if (url != null) listOf(ImageItem(pack.categoryName, url, index)) else emptyList()
                    )
                }
                else -> jobPacks.map { pack ->
                    CategoryItem(
                        pack.categoryName,
                        pack.images.mapIndexed { index, url ->
                            ImageItem(pack.categoryName, url, index)
                        }
                    )
                }
            }
        }
        // Takes the first Sitcom pack anywhere in the list, not only the first pack; "" when there
        // is none.
        val categoryName = job.packs?.find { it.packType == AvatarPack.PackType.Sitcom }?.categoryName ?: ""
        val type = job.packs?.first()?.packType ?: AvatarPack.PackType.Standard

        return AvatarPack(
            id = job.id,
            packType = type,
            name = packTitle(job),
            categoryName = categoryName,
            numAvatars = numAvatars,
            avatarCategories = avatarCategories ?: emptyList()
        )
    }

    sealed interface Action {
        data class OpenCreate(val jobToCancel: String? = null) : Action
        data class OpenCreateAndRemoveResult(val aiAvatarType: String? = null) : Action {
            /**
             * Null when no bundle type was requested; otherwise a create deep link carrying that
             * type.
             */
            val deepLink: String? =
                aiAvatarType?.let { "photoleap://aiavatars/create?bundleType=$it" }
        }

        data class OpenCreateIntro(val packGround: AvatarPackGroup) : Action
        data class NavToItem(val avatarPack: AvatarPack) : Action
        object PopBack : Action
        object ShowSavedInGallery : Action
        object ShowRateUs : Action
        object OpenLogin : Action
    }

    sealed interface UIEvent {
        data class ShowResult(
            val listItem: List<Item>,
            val isCreateEnabled: Boolean,
            val showCreateButton: Boolean
        ) : UIEvent

        object Loading : UIEvent
    }

    sealed interface Item {
        data class PackItem(
            val avatarPack: AvatarPack,
            val subTitle: String,
            val onClick: (List<CategoryItem>) -> Unit,
        ) : Item

        data class FailedItem(
            val name: String,
            val jobId: String,
            val onHelp: (String) -> Unit
        ) : Item

        data class LoadingItem(
            val name: String,
            @StringRes
            val waitingText: Int
        ) : Item
    }

    sealed interface ErrorDialog {
        data class GeneralError(val onDismiss: () -> Unit) : ErrorDialog


        data class HelpAvatarJobError(
            val onStartAgain: () -> Unit,
            val onContactsUs: () -> Unit
        ) : ErrorDialog

        data class NoConnectionError(val onDismiss: () -> Unit) : ErrorDialog
        /**
         * Resetting to this hides whichever dialog is showing.
         */
        object None : ErrorDialog
    }

    companion object {
        private const val TAG = "YouniverseBundlesListViewModel"
    }
}
