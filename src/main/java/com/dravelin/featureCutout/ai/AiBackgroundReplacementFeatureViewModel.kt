/*
 * Drives the AI background replacement tool in the instant edit toolbar, exposing its state to the
 * toolbar through the trait methods as flows and channels. On the initial state it resets zoom,
 * applies sheet margins, switches the project snapshot reason and launches the setup actions, and
 * onCleared later undoes the margins and pops back to that reason. Selecting a grid item or
 * pressing expand shows a loading overlay and starts a fetch job kept in pendingJob, and
 * resetState clears the loading flags once a selection fetch finishes. Rejecting resets the
 * fetched textures, drops redo history and raises dismissRequest.
 */
package com.dravelin.featureCutout.ai

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import androidx.activity.result.ActivityResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.libZoom.ZoomState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.editor.InstantEditAnalyticState
import com.dravelin.photoleap.featureToolbar.ToolbarBottomSheetMarginsUseCase
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.ActivityLauncherTrait
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterState
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.BottomDialog
import com.dravelin.photoleap.featureToolbar.action.BottomDialogTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.ExpandTrait
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AiBackgroundReplacementFeatureViewModel @Inject constructor(
    internal val marginsUseCase: ToolbarBottomSheetMarginsUseCase,
    internal val gridGenerator: AiBackgroundGridGeneratorUseCase,
    internal val resultFetcher: AiBackgroundFetchUseCase,
    internal val expandFetcher: AiExpandFetchUseCase,
    internal val commonFetchUseCase: CommonFetchUseCase,
    internal val projectState: ProjectState,
    internal val photoleapBilling: PhotoleapBilling,
    private val toolbarLaunchBus: ToolbarLaunchBus,
    internal val preProcessorUseCase: PreProcessorUseCase,
    internal val segmentationUseCase: SegmentationUseCase,
    private val instantEditAnalyticState: InstantEditAnalyticState,
    private val zoomState: ZoomState,
    internal val unboundedScope: CoroutineScope,
    internal val context: Application,
    internal val analytics: PresetsAiAnalytics,
    featureNavigationState: FeatureNavigationState,
) : FeatureViewModel(),
    AcceptRejectTrait,
    OverlayTrait,
    BottomDialogTrait,
    LayerTrait,
    BeforeAfterTrait,
    UndoRedoTrait,
    ActivityLauncherTrait,
    ExpandTrait {

    /**
     * Blocks expand clicks while a request is running; startLoading sets it and resetState clears
     * it, but onItemSelected does not check it.
     */
    private var isLoading = false
    /**
     * Latest selection or expand job; onItemSelected cancels it before launching a new one.
     */
    private var pendingJob: Job? = null
    /**
     * Read by onItemSelected to send the user to the subscription screen for Pro presets; stays
     * false until something updates it.
     */
    internal var hasSubscription: Boolean = false
    /**
     * Reject is bound by reference, while accept is wrapped in a lambda that calls onAccept when
     * the user taps it.
     */
    private val actionBar = MutableStateFlow(
        ActionBar(
            true, true, true,
            titleRes = R.string.instant_tab_assets_ai,
            onReject = ::reject,
            onAccept = { onAccept() }
        )
    )
    /**
     * Undo/redo availability comes from the project's movement state.
     */
    private val undoRedoEnabled = UndoRedoStateFlow(projectState.movementState, this)
    /**
     * Set to true only by reject; getAcceptVisible also returns it.
     */
    internal val dismissRequest = MutableStateFlow(false)
    private val _lottieAttributes = MutableStateFlow<OverlayTrait.LottieAttributes?>(null)
    internal val intentChannel = Channel<Intent>()
    internal val bottomDialog = MutableStateFlow<BottomDialog?>(null)
    /**
     * One-value flow built once at construction, with the sheet margin truncated to an Int (312.7
     * becomes 312).
     */
    private val beforeAfterState = flowOf(
        BeforeAfterState(
            true,
            marginsUseCase.computeSheetMargin().toInt()
        )
    )
    /**
     * True only while an expand request is loading; getExpandedState exposes it.
     */
    private val expandInProgress = MutableStateFlow(false)
    /**
     * Starts true and isExpanded exposes it; nothing in this class changes it.
     */
    private val buttonsVisible = MutableStateFlow(true)

    init {
        // Clears the shared fetch state before the session's start is logged.
        commonFetchUseCase.reset()
        analytics.logFeatureStarted(featureNavigationState.navigationOrigin.analyticsName, "ai_backgrounds")
    }

    /**
     * Read fresh on each access, so a fetch uses the layer selected when it runs and throws if
     * none is selected.
     */
    internal val selectedLayer: Layer
        get() = projectState.selectedLayer
            ?: throw IllegalStateException("Can't cutout with no selected layer")

    /**
     * Clears the loading flag, the overlay animation and the expand flag together; a job calls it
     * after its request returns.
     */
    internal fun resetState() {
        isLoading = false
        _lottieAttributes.value = null
        expandInProgress.value = false
    }

    /**
     * Ignores ids that are not Strings; a new flow id is created before logging, so the
     * sub-feature start is recorded under that new flow.
     */
    internal fun logStyleSelected(id: Any?) {
        (id as? String)?.let {
            val itemIndex = gridGenerator.indexOfTab(it)
            analytics.subFeatureFlowId = analytics.createFlow()
            analytics.logSubFeatureStarted(it, itemIndex, "ai_backgrounds")
        }
    }

    internal fun handleNetworkError(networkError: NetworkResponse.Error) {
        // Error handlers call this, and it shows the error from a coroutine on scope.
        scope.launch {
            showNetworkError(networkError, false)
        }
    }

    override fun getIntentChannel(): Channel<Intent> {
        return intentChannel
    }

    override fun getActionBar(): Flow<ActionBar> {
        return actionBar
    }

    override fun onInitialState(args: ToolbarStateManager.ToolbarArgs) {
        zoomState.reset()
        marginsUseCase.applySheetMargins()
        // Pushed before the init actions start and popped in onCleared, so both must stay paired.
        projectState.switchReason(BACKGROUND_REMOVAL_SNAPSHOT_REASON)
        // Each setup action runs in its own coroutine, so one that suspends does not hold up the
        // others.
        scope.launch { observePremiumStatus() }
        scope.launch { InitTextureBitmapsAction(this@AiBackgroundReplacementFeatureViewModel)() }
        scope.launch { InitBottomPanelAction(this@AiBackgroundReplacementFeatureViewModel)() }
        scope.launch { InitSegmentationAction(this@AiBackgroundReplacementFeatureViewModel)() }
        scope.launch { InitFollowSelectedTabOnUndoAction(this@AiBackgroundReplacementFeatureViewModel)() }
    }

    override fun getBottomDialog(): StateFlow<BottomDialog?> = bottomDialog
    override fun observeLottieAttributes(): Flow<OverlayTrait.LottieAttributes?> =
        _lottieAttributes

    override fun getUndoRedoEnabled(): Flow<UndoRedoEnabled> = undoRedoEnabled
    /**
     * Undoes the margin and snapshot-reason changes made in onInitialState.
     */
    override fun onCleared() {
        marginsUseCase.resetMargins()
        projectState.popUntilReason()
    }

    override fun isExpanded(): Flow<Boolean> = buttonsVisible
    override fun reject() {
        // Runs on unboundedScope rather than scope, so the texture reset is not tied to this view
        // model's scope.
        unboundedScope.launch { commonFetchUseCase.resetTextures(null) }
        commonFetchUseCase.reset()
        projectState.discardRedo()
        // Logs the feature as ended without acceptance, then raises dismissRequest.
        analytics.logFeatureEnded(false, null, "ai_backgrounds", null)
        dismissRequest.value = true
    }

    /**
     * Dialog messages use the channel declared further down, not intentChannel.
     */
    override fun dialogMessages(): Channel<DialogMessage> = intentChannelForResults

    /**
     * Handles a tap on a grid item: a Pro preset without a subscription opens the subscription
     * screen and returns before any analytics or cancellation; otherwise it logs the tap and
     * fetches a result for the preset or custom item. An id that matches neither item is only
     * logged, though it still cancels the pending job.
     */
    fun onItemSelected(id: String) {
        val presetItem = gridGenerator.findPresetItem(id)
        val customItem = gridGenerator.findCustomItem(id)

        // Pro presets require a subscription
        if (presetItem?.isPro == true && !hasSubscription) {
            toolbarLaunchBus.send(ToolbarLaunchEvent.LaunchOpenSubscription("ai_backgrounds"))
            return
        }

        // Custom items and unknown ids are both logged as "custom".
        val analyticsId = presetItem?.analyticsName ?: "custom"
        instantEditAnalyticState.editSource = analyticsId

        // Tells the fetcher whether the tapped item is the one already selected.
        val isSelected = (id == gridGenerator.selectedItem?.id)
        val itemIndex = gridGenerator.indexOfItem(id)

        analytics.logSubFeatureStarted(
            style = analyticsId,
            session = itemIndex,
            featureName = "ai_backgrounds"
        )

        // Cancelling the previous job means its resetState is skipped, which is fine because the
        // new branch starts loading again.
        pendingJob?.cancel()

        when {
            presetItem != null -> {
                startLoading(showExpandedLoading = false)

                pendingJob = scope.launch {
                    resultFetcher.makeRequest(
                        presetItem,
                        selectedLayer,
                        isSelected,
                        onError = ItemSelectedErrorHandler(this@AiBackgroundReplacementFeatureViewModel),
                        onSuccess = NoOpBitmapCallback
                    )
                    resetState()
                }
            }
            customItem != null -> {
                startLoading(showExpandedLoading = false)

                pendingJob = scope.launch {
                    resultFetcher.makeRequest(
                        customItem,
                        selectedLayer,
                        isSelected,
                        onError = ItemSelectedRetryErrorHandler(this@AiBackgroundReplacementFeatureViewModel),
                        onSuccess = ItemSelectedUpdater(gridGenerator),
                    )
                    gridGenerator.rebuildPanelData()
                    resetState()
                }
            }
        }
    }

    /**
     * Turns on the loading overlay; the expand flag is set only for expand requests.
     */
    private fun startLoading(showExpandedLoading: Boolean) {
        isLoading = true
        _lottieAttributes.value = loadingAnimation

        if (showExpandedLoading) {
            expandInProgress.value = true
        }
    }

    /**
     * Expand works only when nothing is loading and an item is selected; presets go through
     * OnExpandClickedAction and custom items through ExpandRequest. The new job replaces the
     * pendingJob reference without cancelling the old one.
     */
    private val onExpandClick: () -> Unit = {
        if (!isLoading) {
            gridGenerator.selectedItem?.id?.let { id ->
                val presetItem = gridGenerator.findPresetItem(id)
                val customItem = gridGenerator.findCustomItem(id)

                val analyticsId = presetItem?.analyticsName ?: "custom"
                val itemIndex = gridGenerator.indexOfItem(id)

                analytics.logSubFeatureStarted(
                    style = analyticsId,
                    session = itemIndex,
                    featureName = "ai_backgrounds"
                )

                when {
                    presetItem != null -> {
                        startLoading(showExpandedLoading = true)

                        pendingJob = scope.launch {
                            OnExpandClickedAction(this@AiBackgroundReplacementFeatureViewModel, presetItem)()
                        }
                    }

                    customItem != null -> {
                        startLoading(showExpandedLoading = true)

                        pendingJob = scope.launch {
                            ExpandRequest(this@AiBackgroundReplacementFeatureViewModel, customItem).execute()
                        }
                    }
                }
            }
        }
    }
    /**
     * Built lazily on first use, with bottom padding equal to the sheet margin so the animation
     * sits above the sheet.
     */
    private val loadingAnimation: OverlayTrait.LottieAttributes by lazy {
        OverlayTrait.LottieAttributes(
            LottieCompositionSpec.RawRes(R.raw.ai_loading),
            Int.MAX_VALUE,
            paddingValues = Rect(0, 0, 0, marginsUseCase.computeSheetMargin().toInt()),
        )
    }

    private val intentChannelForResults = Channel<DialogMessage>()
    /**
     * Reads the prompt from the "result" extra; if the data or prompt is missing, nothing happens,
     * and "from_trending" defaults to false.
     */
    private val onActivityResult: (ActivityResult) -> Unit = {
        val prompt = it.data?.getStringExtra("result")
        val openedFromTrending = it.data?.getBooleanExtra("from_trending", false) ?: false
        if (prompt != null) {
            analytics.logNextButtonPressed("ai_backgrounds")
            scope.launch {
                OnActivityResultAction(this@AiBackgroundReplacementFeatureViewModel, prompt, openedFromTrending)()
            }
        }
    }

    override fun getActivityResultHandler(): (ActivityResult) -> Unit {
        return onActivityResult
    }

    /**
     * Hides accept/reject in the main action bar; home rejects this tool first and then forwards
     * to the original home handler, replace image is passed through and export is wrapped.
     */
    override fun decorateActionBar(
        mode: EditMode,
        actionBar: ActionBar,
        mainActionBarEvents: MainActionBarEvents?
    ): ActionBar {
        return actionBar.copy(
            acceptRejectVisible = false,
            mainActionBarEvents = MainActionBarEvents(
                onHome = {
                    reject()
                    mainActionBarEvents?.onHome?.invoke()
                },
                onReplaceImage = mainActionBarEvents?.onReplaceImage,
                onExport = ModifyActionBarLambda(mainActionBarEvents)
            )
        )
    }

    /**
     * This tool is active only in instant edit mode.
     */
    override fun isActiveFor(mode: EditMode): Boolean {
        return mode == EditMode.Instant
    }

    override fun onToggleExpand(): () -> Unit {
        return onExpandClick
    }

    override fun getAcceptVisible(): Flow<Boolean> {
        return dismissRequest
    }

    /**
     * No before/after comparison callback is provided.
     */
    override fun getOnComparisonChanged(): ((Any?) -> Unit)? {
        return null
    }

    override fun getExpandedState(): Flow<Boolean> {
        return expandInProgress
    }

    override fun getStateFlow(): Flow<BeforeAfterState> {
        return beforeAfterState
    }

    /**
     * The snapshot reason used by onInitialState to mark this tool's history.
     */
    companion object {
        private val BACKGROUND_REMOVAL_SNAPSHOT_REASON = SnapshotReason.BACKGROUND_REMOVAL
    }
}
