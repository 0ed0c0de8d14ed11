/*
 * Drives an AI filter tool in the editor toolbar: a bottom panel of preset and custom filter
 * tiles, where picking a tile passes subscription, rate limit and image checks before a fetch puts
 * a result on the selected layer. onInitialState must run first; it opens an undo branch, wires
 * the selected layer into both fetchers, builds the panel and picks a starting item. Only the
 * latest fetch job is kept, and a shared loading counter drives the overlay and the expand flag.
 * Accept squashes the branch into its parent, reject clears cached results, and both signal the
 * toolbar to close.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import android.content.Intent
import android.graphics.Rect
import androidx.activity.result.ActivityResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.export.store.PrepareForBeforeAfterExportUseCase
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.factory.AiPresetsGridGeneratorUseCase
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.featurePresetsAiCommon.ui.ImageValidatorUseCase
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.libUiComponents.textPrompt.TextPromptActivity
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libZoom.ZoomState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.navigation.export.ExportScreenArgs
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
import com.dravelin.photoleap.featureToolbar.action.IntensityLevelTrait
import com.dravelin.photoleap.featureToolbar.action.IntensityLevelTrait.IntensityLevelState
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.ReportContentTrait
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each trait is backed by one of the flows or callbacks declared below, and every constructor
 * parameter is copied into a private field of the same name.
 */
class AiFilterFeatureViewModel @Inject constructor(
    marginsUseCase: ToolbarBottomSheetMarginsUseCase,
    dispatchers: InjectedDispatchers,
    gridGenerator: AiPresetsGridGeneratorUseCase,
    subscriptionUseCase: AiFilterRequireSubscriptionUseCase,
    filterFetcher: AiFilterFetchUseCase,
    expandFetcher: AiFilterExpandFetchUseCase,
    fetchHelper: AiFilterFetchHelper,
    projectState: ProjectState,
    customPromptUseCase: CustomPromptUseCase,
    imageValidatorUseCase: ImageValidatorUseCase,
    exportArgsUseCase: PrepareForBeforeAfterExportUseCase,
    textureManager: TextureManager,
    renderEngine: PLRenderEngine,
    toolbarLaunchBus: ToolbarLaunchBus,
    zoomState: ZoomState,
    unboundedScope: CoroutineScope,
    analytics: PresetsAiAnalytics,
    dialogs: AiFilterDialogs,
    featureNavigationState: FeatureNavigationState,
    reportContentUseCase: ReportContentUseCase,
) : FeatureViewModel(), BottomDialogTrait,
    ActivityLauncherTrait,
    ExpandTrait, IntensityLevelTrait, BeforeAfterTrait, OverlayTrait, UndoRedoTrait,
    AcceptRejectTrait,
    ReportContentTrait {

    /**
     * Holds the latest fetch job; onExpandClick only expands when it is null or completed, and
     * each job's completion handler checks it before re-enabling report content.
     */
    private var fetchJob: Job? = null
    /**
     * Counts loading work in flight across fetches and image validation; the overlay shows while
     * it is above zero. Example: validation raises it to 1 and back to 0, then a fetch raises it
     * to 1 until its job completes.
     */
    private var gridGeneratorLoadingCount = 0

    /**
     * Read once in onInitialState and matched against category names ignoring case, so "portrait"
     * finds a category named "Portrait".
     */
    var initialCategoryName: String? = null
    /**
     * Honored only when initialCategoryName matched a category and this id is among that
     * category's presets.
     */
    var initialItemId: String? = null
    /**
     * When set together with a found initial item, that item becomes the base of a new custom
     * filter with this prompt instead of being selected directly.
     */
    var customPrompt: String? = null

    private val bottomSheetMargins: ToolbarBottomSheetMarginsUseCase = marginsUseCase
    private val dispatchers: InjectedDispatchers = dispatchers
    private val gridGenerator: AiPresetsGridGeneratorUseCase = gridGenerator
    private val subscriptionUseCase: AiFilterRequireSubscriptionUseCase = subscriptionUseCase
    private val filterFetcher: AiFilterFetchUseCase = filterFetcher
    private val expandFetcher: AiFilterExpandFetchUseCase = expandFetcher
    private val fetchHelper: AiFilterFetchHelper = fetchHelper
    private val projectState: ProjectState = projectState
    private val customPromptUseCase: CustomPromptUseCase = customPromptUseCase
    private val imageValidator: ImageValidatorUseCase = imageValidatorUseCase
    private val exportArgsUseCase: PrepareForBeforeAfterExportUseCase = exportArgsUseCase
    private val textureManager: TextureManager = textureManager
    private val renderEngine: PLRenderEngine = renderEngine
    private val toolbarLaunchBus: ToolbarLaunchBus = toolbarLaunchBus
    private val zoomState: ZoomState = zoomState
    private val unboundedScope: CoroutineScope = unboundedScope
    private val analytics: PresetsAiAnalytics = analytics
    private val dialogs: AiFilterDialogs = dialogs
    private val featureNavigationState: FeatureNavigationState = featureNavigationState
    private val reportContentUseCase: ReportContentUseCase = reportContentUseCase

    /**
     * Set to false when a fetch starts and back to true in the job completion handler, only if no
     * newer fetch is still running.
     */
    private val reportContentEnabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Reports against the first flow id of this feature's analytics, or null when there is none.
     */
    private val onReportContent: () -> Unit = {
        scope.launch {
            reportContentUseCase.showReportDialog(analytics.featureIdState.firstFlowId?.uuid?.toString(), "ai_filters")
        }
    }

    /**
     * Null until initBottomPanel sets the presets panel.
     */
    private val bottomDialogFlow: MutableStateFlow<BottomDialog?> = MutableStateFlow(null)

    /**
     * Rendezvous channel: send suspends until the toolbar receives the intent, so openTextPrompt
     * waits for it.
     */
    private val activityIntentChannel: Channel<Intent> = Channel()

    /**
     * Without a "result" extra in the returned data, nothing happens.
     */
    private val onActivityResult: (ActivityResult) -> Unit = { activityResult ->
        val prompt = activityResult.data?.getStringExtra("result")
        val fromTrending = activityResult.data?.getBooleanExtra("from_trending", false) ?: false

        if (prompt != null) {
            // lastPrompt holds the id of the tile that opened the prompt, so the text is stored
            // under that id and prefills the prompt the next time that tile is opened.
            customPromptUseCase.promptMap[customPromptUseCase.lastPrompt.orEmpty()] = prompt
            scope.launch {
                // The new custom filter copies settings from the selected preset; with no selected
                // preset nothing is added.
                addCustomFilter(gridGenerator.getSelectedPresetItem()?.id, prompt, fromTrending)
            }
        }
    }

    /**
     * True while an expand fetch runs; cleared only once the loading count falls to zero.
     */
    private val expandInProgressFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Follows the grid selection and is false only while nothing is selected.
     */
    private val acceptEnabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    private val onExpandClick: () -> Unit = {
        // Expanding is only allowed once the running fetch is done
        val job = fetchJob
        if (job == null || job.isCompleted) {
            // Only filter items can be expanded; any other selection is ignored.
            val item = gridGenerator.selectedItem.value as? AiPresetsGridGeneratorUseCase.SelectedItem.SelectedFilterItem
            if (item != null) {
                scope.launch {
                    // expand = true routes the fetch to expandFetcher; isRefresh is false.
                    fetchResultWithLoadingUi(item.item, true, false)
                }
            }
        }
    }

    private val intensityStateFlow: MutableStateFlow<IntensityLevelState> =
        MutableStateFlow(IntensityLevelState.DEFAULT)

    /**
     * A new intensity refetches the current item with isRefresh true, going through the same
     * subscription, rate limit and validation checks as a tile tap.
     */
    override val intensitySelectionListener: (Int) -> Unit = { intensity ->
        intensityStateFlow.value =
            intensityStateFlow.value.copy(selectedIntensity = intensity)
        val itemId = gridGenerator.selectedItemId
        if (itemId != null) {
            scope.launch {
                onItemSelected(itemId, true)
            }
        }
    }

    /**
     * Fixed state: comparison enabled and offset by the bottom sheet margin, computed once when
     * the view model is built.
     */
    private val beforeAfterState: Flow<BeforeAfterState> =
        flowOf(BeforeAfterState(true, bottomSheetMargins.computeSheetMargin().toInt()))

    private val overlayAttributesFlow: MutableStateFlow<OverlayTrait.LottieAttributes?> =
        MutableStateFlow(null)

    private val dialogMessagesChannel: Channel<DialogMessage> = Channel()

    /**
     * Undo and redo availability follows the project's movement state, and the buttons call
     * straight into projectState.
     */
    private val undoRedoFlow: Flow<UndoRedoEnabled> = projectState.movementState.map {
        UndoRedoEnabled(true, it.canUndo, it.canRedo, onUndoClick = { projectState.undo() }, onRedoClick = { projectState.redo() })
    }

    /**
     * On accept, an undo step is added before the branch is squashed into its parent, then the end
     * is logged and featureClosedFlow is set.
     */
    private val actionBarFlow: MutableStateFlow<ActionBar> = MutableStateFlow(
        ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = true,
            rejectEnabled = true,
            titleRes = R.string.ai_filters_title,
            onReject = { reject() },
            // Accept keeps the result already on the layer and closes the tool.
            onAccept = {
                projectState.addUndoStep("snapshot for squashing")
                projectState.squashBranchAndMergeToParent()
                analytics.logFeatureEnded(true, null, "ai_filters", analyticsFilterName(false))
                featureClosedFlow.value = true
            }
        )
    )

    init {
        // Logged when the view model is created, with the navigation origin as source.
        analytics.logFeatureStarted(featureNavigationState.navigationOrigin.analyticsName, "ai_filters")
    }

    /**
     * Declared after the action bar but read only inside its callbacks, which run after
     * construction.
     */
    private val featureClosedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Lazy, so the sheet margin is computed when loading first starts; the bottom padding equals
     * that margin.
     */
    private val loadingAnimation by lazy {
        OverlayTrait.LottieAttributes(
            LottieCompositionSpec.RawRes(R.raw.ai_loading),
            Int.MAX_VALUE,
            paddingValues = Rect(0, 0, 0, bottomSheetMargins.computeSheetMargin().toInt())
        )
    }

    /**
     * Only a null id clears the results cache; with a kept id the cache is left as is. reject is
     * the only caller here and passes null.
     */
    private suspend fun releaseResults(keptResultId: String?) {
        if (keptResultId == null) {
            fetchHelper.presetsResultsCache.clear()
        }
    }

    /**
     * Custom items are numbered from the current count: with two custom items, the new one gets
     * the create custom label followed by " 3". An unknown or null presetId adds nothing.
     */
    private suspend fun addCustomFilter(presetId: String?, prompt: String, fromTrending: Boolean) {
        val presetItem = if (presetId != null) gridGenerator.findItem(presetId) else null
        val customItem = if (presetItem != null) {
            val id = gridGenerator.uuidProvider.randomUUID().toString()
            val number = gridGenerator.customItems.size + 1
            val item = CustomFilterItem(
                id = id,
                sceneId = presetItem.sceneId,
                group = presetItem.group,
                name = gridGenerator.context.getString(R.string.ai_filter_create_custom) + " " + number,
                query = prompt,
                backendProperties = presetItem.backendProperties,
                aiFeature = presetItem.aiFeature,
                fromTrending = fromTrending
            )
            gridGenerator.customItems.add(item)
            // Rebuilt so the new custom tile appears in the panel before it is selected.
            gridGenerator.rebuildPanelData()
            item
        } else {
            null
        }
        if (customItem != null) {
            // The new custom item is selected as a first fetch, not a refresh.
            onItemSelected(customItem.id, false)
        }
    }

    private fun selectCategory(name: String) {
        gridGenerator.selectTab(name)
    }

    /**
     * Cancelled errors show nothing; no connection gets its own message and every other error gets
     * the general one.
     */
    private fun showNetworkError(error: NetworkResponse.Error) {
        val networkError = error.error
        if (networkError != AiNetworkError.Cancelled) {
            if (networkError == AiNetworkError.NoConnection) {
                // Sent from a coroutine because the rendezvous channel suspends until the UI takes
                // the message.
                scope.launch {
                    dialogMessagesChannel.send(dialogs.noConnectionMessage)
                }
            } else {
                scope.launch {
                    dialogMessagesChannel.send(dialogs.generalErrorMessage)
                }
            }
        }
    }

    override fun getBottomDialog(): StateFlow<BottomDialog?> = bottomDialogFlow

    override fun observeLottieAttributes(): Flow<OverlayTrait.LottieAttributes?> = overlayAttributesFlow

    override fun observeIntensityLevel(): Flow<IntensityLevelState> = intensityStateFlow

    /**
     * Exposes acceptEnabledFlow read-only; it is not one of the trait overrides.
     */
    val acceptEnabled: Flow<Boolean>
        get() = acceptEnabledFlow

    override fun dialogMessages(): Channel<DialogMessage> = dialogMessagesChannel

    /** The toolbar closes the tool once this is true (accept, or reject). */
    override fun getAcceptVisible(): Flow<Boolean> = featureClosedFlow

    override fun getReportContentVisible(): Flow<Boolean> = reportContentEnabledFlow

    override fun onReportContent(): () -> Unit = onReportContent

    /**
     * Reports whether an expand fetch is running, not whether the view is expanded.
     */
    override fun getExpandedState(): Flow<Boolean> = expandInProgressFlow

    /**
     * The tool always reports itself as expanded.
     */
    override fun isExpanded(): Flow<Boolean> = flowOf(true)

    override fun onToggleExpand(): () -> Unit = onExpandClick

    /**
     * No comparison callback is given.
     */
    override fun getOnComparisonChanged(): ((Boolean) -> Unit)? = null

    override fun getStateFlow(): Flow<BeforeAfterState> = beforeAfterState

    override fun getUndoRedoEnabled(): Flow<UndoRedoEnabled> = undoRedoFlow

    override fun getActionBar(): Flow<ActionBar> = actionBarFlow

    override fun getIntentChannel(): Channel<Intent> = activityIntentChannel

    override fun getActivityResultHandler(): (ActivityResult) -> Unit = onActivityResult

    /**
     * The branch and undo step are set up before any fetch, so accept and reject act on everything
     * the tool changes. Five coroutines then start on scope: panel setup, fetcher wiring with
     * initial selection, accept-enable tracking, pro status refresh, and tab following on undo.
     */
    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        super.onInitialState(initialState)
        zoomState.reset()
        bottomSheetMargins.applySheetMargins()
        // The tool works on its own branch, so reject can drop every result it put on the layer.
        // One undo step is recorded on activation, before any result is fetched.
        projectState.switchReason(SnapshotReason.AI_FILTER)
        projectState.addUndoStep(SnapshotReason.AI_FILTER.name)
        scope.launch { initBottomPanel() }
        scope.launch {
            // Requires a selected layer; the !! throws if there is none.
            val layer = projectState.selectedLayer!!
            filterFetcher.layer = layer
            filterFetcher.helper = fetchHelper
            // Resets the input image and takes the source texture from the selected layer;
            // initialized is set only after these fields.
            filterFetcher.inputImageValue = null
            filterFetcher.sourceTextureId = filterFetcher.projectState.selectedLayer?.textureUuid
            filterFetcher.initialized.value = true
            expandFetcher.layer = layer
            expandFetcher.helper = fetchHelper
            // Panel data is rebuilt on the default dispatcher before the category lookup reads
            // gridGenerator.categories.
            withContext(dispatchers.defaultDispatcher) {
                gridGenerator.rebuildPanelData()
            }

            val requestedCategory = initialCategoryName
            val categoryName = if (requestedCategory != null) {
                gridGenerator.categories.firstOrNull {
                    it.name.compareTo(requestedCategory, ignoreCase = true) == 0
                }?.name
            } else {
                null
            }
            if (categoryName != null) {
                selectCategory(categoryName)
            }

            val validator = imageValidator
            // The layer bitmap is loaded once and handed to the validator after old results are
            // cleared, so checks in onItemSelected run against this image.
            val bitmap = filterFetcher.loadBitmap()
            validator.validationResults.clear()
            validator.bitmap = bitmap

            val itemId = initialItemId
            if (itemId != null) {
                if (categoryName != null) {
                    val item = gridGenerator.findCategory(categoryName)?.presetItems?.firstOrNull { it.id == itemId }
                    if (item != null) {
                        val prompt = customPrompt
                        if (prompt != null) {
                            // The found preset is the base for the custom filter built from
                            // customPrompt.
                            addCustomFilter(itemId, prompt, false)
                        } else {
                            onItemSelected(item.id, false)
                        }
                    }
                }
            } else {
                // Without a requested item, select the first enabled item of the current category
                val item = gridGenerator.findCategory(gridGenerator.selectedTabName)
                    ?.presetItems?.firstOrNull()
                // With no items in the current tab nothing is selected, and accept stays disabled.
                val id = item?.id
                if (id != null) {
                    onItemSelected(id, false)
                }
            }
        }
        scope.launch {
            // Each new selection replaces the previous one; accept is enabled for any selection
            // other than Nothing.
            gridGenerator.selectedItem.collectLatest {
                acceptEnabledFlow.value = it != AiPresetsGridGeneratorUseCase.SelectedItem.Nothing
            }
        }
        scope.launch {
            // Rebuilds the panel each time the subscription use case reports a pro status refresh.
            subscriptionUseCase.listenForProStatusToRefresh {
                gridGenerator.rebuildPanelData()
            }
        }
        scope.launch {
            // Runs for the tool's whole life, so it gets its own coroutine.
            initFollowSelectedTabOnUndo()
        }
    }

    /**
     * The panel takes gridGenerator.panelData; tab ids arrive untyped and are cast to String.
     * Custom tiles open the prompt, and other tiles go through onItemSelected as first selections.
     */
    private suspend fun initBottomPanel() {
        gridGenerator.rebuildPanelData()
        bottomDialogFlow.value = BottomDialog.PresetsBottomPanel(
            grid = gridGenerator.panelData,
            onTabSelected = { selectCategory(it as String) },
            onItemSelected = { scope.launch { if (it.isCustom) openTextPrompt(it.id) else onItemSelected(it.id, false) } },
            onHeight = { },
        )
    }

    /**
     * A custom tile opens the text prompt, filled with the prompt last typed for it, unless the
     * rate limit is hit. The prompt comes back through [onActivityResult].
     */
    private suspend fun openTextPrompt(itemId: String) {
        val item = gridGenerator.findItem(itemId)
        // Logged before the rate limit check, so a blocked attempt is still logged.
        analytics.logCustomSelectionStarted(item?.aiFeature?.analyticsName ?: "ai_filters")
        if (item != null && subscriptionUseCase.requiresSubscription(item)) {
            return dialogs.showRateLimitDialog(dialogMessagesChannel, item, toolbarLaunchBus)
        }
        // Remembered so onActivityResult can store the returned prompt under this item id.
        customPromptUseCase.lastPrompt = itemId
        // The list argument is empty, and the prefill is the prompt last stored for this item, or
        // null.
        activityIntentChannel.send(
            TextPromptActivity.createIntent(gridGenerator.context, emptyList(), customPromptUseCase.promptMap[itemId], "ai_filters")
        )
    }

    private suspend fun initFollowSelectedTabOnUndo() {
        // Every undo or redo change emits, and the current tab is selected again; a null tab name
        // does nothing.
        projectState.movementState.collectLatest {
            gridGenerator.selectedTabName?.let { selectCategory(it) }
        }
    }

    /**
     * Redo history is discarded whenever the view model is cleared, whether the tool was accepted
     * or rejected.
     */
    override fun onCleared() {
        bottomSheetMargins.resetMargins()
        projectState.discardRedo()
    }

    override fun reject() {
        val source = featureNavigationState.navigationOrigin.analyticsName
        val flowId = analytics.featureIdState.firstFlowId?.uuid?.toString()
        analytics.analytics.track(
            ButtonPressedEvent(
                buttonIdentifier = "cancel",
                buttonLocation = "top",
                destination = source,
                flowId = flowId,
                flowName = "feature usage",
                screenName = "ai_filters_main"
            )
        )
        // Uses unboundedScope instead of scope, so the release is not tied to the tool's scope.
        unboundedScope.launch {
            // Passing null clears the whole results cache.
            releaseResults(null)
        }
        // Redo history is dropped before the close signal is set.
        projectState.discardRedo()
        // Logged as not accepted, with the filter name but no intensity.
        analytics.logFeatureEnded(false, null, "ai_filters", analyticsFilterName(false))
        featureClosedFlow.value = true
    }

    /**
     * The previous job is cancelled before the new one starts, so fetchJob always holds the
     * latest. The count rises here and falls in the completion handler, which also runs on failure
     * or cancellation. Example: tapping B while A loads cancels A and raises the count to 2; A's
     * handler brings it to 1 and sees B running, so report stays off; B's handler brings it to 0.
     */
    private fun fetchResultWithLoadingUi(item: FilterItem, expand: Boolean, isRefresh: Boolean) {
        reportContentEnabledFlow.value = false
        fetchJob?.cancel()
        updateLoadingCount(gridGeneratorLoadingCount + 1)
        val job = scope.launch {
            if (expand) {
                expandInProgressFlow.value = true
            }
            // Tab name and intensity are read inside the coroutine when it runs.
            submitFetch(
                gridGenerator.selectedTabName,
                item,
                expand,
                intensityStateFlow.value.selectedIntensity,
                isRefresh
            )
        }
        job.invokeOnCompletion {
            updateLoadingCount(gridGeneratorLoadingCount - 1)
            val currentJob = fetchJob
            if (currentJob == null || currentJob.isCompleted) {
                reportContentEnabledFlow.value = true
            }
        }
        // Assigned after invokeOnCompletion is registered; a handler that runs before this line
        // still sees the previous job in fetchJob.
        fetchJob = job
    }

    /**
     * For an expand, the category and isRefresh are not used.
     */
    private suspend fun submitFetch(
        categoryName: String?,
        item: FilterItem,
        expand: Boolean,
        intensity: Int?,
        isRefresh: Boolean
    ) {
        if (expand) {
            // Errors from either fetcher go to showNetworkError.
            expandFetcher.submitFetch(item, intensity) { showNetworkError(it) }
        } else {
            // A refresh (a new intensity) logs the intensity; no subscription teaser is shown here,
            // since pro presets are gated before the fetch.
            filterFetcher.submitFetch(categoryName, item, intensity, isRefresh, false) { showNetworkError(it) }
        }
    }

    /**
     * Gates run in order: a pro preset without premium opens the subscription screen and keeps the
     * item as pending, a rate-limited item shows the rate limit dialog, and an image that fails
     * validation for the item's AI feature shows the first failure. Only an item that passes all
     * three is fetched. An unknown id returns at once.
     */
    private suspend fun onItemSelected(itemId: String, isRefresh: Boolean) {
        val item = gridGenerator.findItem(itemId) ?: return

        // Only a PresetItem can be pro; custom filters skip this check.
        val needsSubscription = !subscriptionUseCase.isPremium && item is PresetItem && item.isPro
        if (needsSubscription && item is PresetItem) {
            val categoryName = gridGenerator.selectedTabName
            subscriptionUseCase.pendingPresetItem = item
            toolbarLaunchBus.send(
                ToolbarLaunchEvent.LaunchOpenSubscription(
                    item.analyticsName,
                    subscriptionUseCase.buildProFilterId(categoryName, item, true)
                )
            )
            return
        }

        if (subscriptionUseCase.requiresSubscription(item)) {
            dialogs.showRateLimitDialog(dialogMessagesChannel, item, toolbarLaunchBus)
            return
        }

        // The loading count wraps validation, so the overlay shows while it runs.
        updateLoadingCount(gridGeneratorLoadingCount + 1)
        val failures = imageValidator.getImageValidationFailures(item.aiFeature)
        updateLoadingCount(gridGeneratorLoadingCount - 1)
        if (failures.isNotEmpty()) {
            dialogs.showValidationFailure(dialogMessagesChannel, failures.first())
            return
        }

        gridGenerator.indexOfItem(itemId)
        fetchResultWithLoadingUi(item, false, isRefresh)
    }

    /**
     * Builds "category.preset" from the selected tab and preset, with "custom" when no preset is
     * selected. Example: tab "portrait" and preset "film" give "portrait.film"; with withIntensity
     * true and intensity 2 of 3 levels it gives "portrait.film.intensity2".
     */
    private fun analyticsFilterName(withIntensity: Boolean): String {
        val selected = gridGenerator.selectedItem.value as? AiPresetsGridGeneratorUseCase.SelectedItem.SelectedFilterItem
        val categoryName = selected?.tab?.analyticsName
        val presetName = gridGenerator.getSelectedPresetItem()?.analyticsName ?: "custom"
        val name = "$categoryName.$presetName"
        return if (intensityStateFlow.value.intensityCount > 1 && withIntensity) {
            "$name.intensity${intensityStateFlow.value.selectedIntensity}"
        } else {
            name
        }
    }

    /**
     * Hides the tool's own accept and reject buttons and wraps the editor's main bar events: home
     * rejects first, replace image logs an accepted end, and export logs the save press. Each then
     * forwards to the original event, if there is one.
     */
    override fun decorateActionBar(
        mode: EditMode,
        actionBar: ActionBar,
        mainActionBarEvents: MainActionBarEvents?
    ): ActionBar {
        return actionBar.copy(
            acceptRejectVisible = false,
            mainActionBarEvents = MainActionBarEvents(
                {
                    reject()
                    mainActionBarEvents?.onHome?.invoke()
                },
                {
                    analytics.logFeatureEnded(true, null, "ai_filters", analyticsFilterName(false))
                    mainActionBarEvents?.onReplaceImage?.invoke()
                },
                { args: ExportScreenArgs? ->
                    analytics.logSaveButtonPressed("export_screen", analyticsFilterName(false))
                    // The editor's export takes the canvas, which holds the result.
                    mainActionBarEvents?.onExport?.invoke(args)
                }
            )
        )
    }

    /**
     * The tool is active only in instant edit mode.
     */
    override fun isActiveFor(mode: EditMode): Boolean {
        return mode == EditMode.Instant
    }

    /**
     * Every change to the counter goes through here, so the overlay and the expand flag stay in
     * step with it.
     */
    private fun updateLoadingCount(count: Int) {
        gridGeneratorLoadingCount = count
        overlayAttributesFlow.value = if (count > 0) loadingAnimation else null

        if (count == 0) {
            // Expand in progress is cleared only when all loading is done, not when the expand job
            // alone ends.
            expandInProgressFlow.value = false
        }
    }

    companion object
}
