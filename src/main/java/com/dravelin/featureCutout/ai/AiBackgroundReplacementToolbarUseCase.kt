/*
 * Runs the AI background replacement toolbar. It links preset and custom prompt selection,
 * expansion and undo or redo to the project state, and it passes UI state to the toolbar host
 * through the trait flows and channels. onInitialState must run first. It snapshots the project
 * and starts coroutines that watch billing, the selected tab, segmentation and undo movement.
 * Selecting or expanding an item launches a fetch for the selected layer behind a loading overlay,
 * and rejecting restores the snapshot and emits a null result.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import androidx.activity.result.ActivityResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.dravelin.featureCutout.R
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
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
import com.dravelin.photoleap.featureToolbar.action.DismissAction
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.ExpandTrait
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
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

/**
 * featureNavigationState is a plain constructor parameter, not a field, because init reads it only
 * once for the analytics source.
 */
class AiBackgroundReplacementToolbarUseCase @Inject constructor(
    private  val bottomSheetMarginsUseCase: ToolbarBottomSheetMarginsUseCase,
    private val gridGeneratorUseCase: AiBackgroundGridGeneratorUseCase,
    private val backgroundFetchUseCase: AiBackgroundFetchUseCase,
    private val expandFetchUseCase: AiExpandFetchUseCase,
    private val commonFetchUseCase: CommonFetchUseCase,
    private val projectState: ProjectState,
    private val photoleapBilling: PhotoleapBilling,
    private val toolbarLaunchBus: ToolbarLaunchBus,
    private val preProcessorUseCase: PreProcessorUseCase,
    private val segmentationUseCase: SegmentationUseCase,
    private val instantEditAnalyticState: InstantEditAnalyticState,
    private val zoomState: ZoomState,
    private val unboundedScope: CoroutineScope,
    private val application: Application,
    private val analytics: PresetsAiAnalytics,
    featureNavigationState: FeatureNavigationState,

    ) : ToolbarItemUseCase(),
    AcceptRejectTrait,
    OverlayTrait,
    BottomDialogTrait,
    LayerTrait,
    BeforeAfterTrait,
    UndoRedoTrait,
    ActivityLauncherTrait,
    ExpandTrait
{
    companion object {
        /**
         * Tags the snapshot that onInitialState takes when the toolbar opens.
         */
        private val SNAPSHOT_REASON = SnapshotReason.BACKGROUND_REMOVAL
    }

    // setLoading sets this flag and resetLoading clears it. onExpandClick does nothing while it is
    // true, so any running selection or expand blocks a new expand.
    private var isExpanding = false
    // Holds the latest selection or expand coroutine. selectPreset cancels it before launching a
    // new one, while onExpandClick replaces it without cancelling.
    private var selectionJob: Job? = null
    // Holds the latest value collected from photoleapBilling.isSubscribed in initBilling.
    // selectPreset lets a premium preset through only when this is true.
    private var isLoadingSelection = false
    // Starts with back-as-accept and expand enabled, and undo and redo go straight to
    // projectState. modifyActionBar returns copies with both flags turned off.
    private val actionBarState =
        MutableStateFlow(
            ActionBar(
                backIsAccept = true,
                expandEnabled = true,
                undoRedoVisible = true,
                iconResId = R.string.ai_backgrounds_title,
                onUndo = { projectState.undo() },
                onRedo = { projectState.redo() }
            )
        )
    // Recomputes the undo and redo button states from canUndo and canRedo on every movement
    // emission.
    private val undoRedoEnabledState = projectState.movementState.map { movementState ->
        UndoRedoEnabled(undo = movementState.canUndo, redo = movementState.canRedo)
    }
    // Only onReject sets this, to true, and nothing here sets it back.
    private val isBusyFlow = MutableStateFlow(false)
    private val overlayAttributes = MutableStateFlow<OverlayTrait.LottieAttributes?>(null)
    // A rendezvous channel, so the send in showNetworkError suspends until the host receives the
    // message.
    private val dialogMessageChannel = Channel<DialogMessage>()
    private val bottomDialogState = MutableStateFlow<BottomDialog?>(null)
    // Emits a single value, computed once at construction from the bottom sheet height.
    private val beforeAfterStateFlow = flowOf(BeforeAfterState(
        horizontalCenter = true,
        verticalCenter = bottomSheetMarginsUseCase.bottomSheetHeight().toInt()
    ))
    private val isDialogVisibleFlow = MutableStateFlow(false)
    // Stays true, so the toolbar is never disabled from here.
    private val isToolbarEnabled = MutableStateFlow(true)

    // Resolves the grid's selected item by id, logs it, then launches an expand as a preset or,
    // failing that, as a custom item. setLoading(true) also shows the dialog. Nothing happens
    // while isExpanding is set, when there is no selection or id, or when the id matches neither
    // lookup; in that last case the selection is still logged.
    private val onExpandClick = {
        if (!isExpanding) {
            val selectedItem = gridGeneratorUseCase.selectedItem()
            if (selectedItem != null) {
                val id = selectedItem.id
                if (id != null) {
                    val preset = gridGeneratorUseCase.findPreset(id)
                    val customFilterItem = gridGeneratorUseCase.findCustomItem(id)

                    // Items that are not presets are logged under the title "custom".
                    val title = preset?.name ?: "custom"
                    val size = gridGeneratorUseCase.positionOf(id)
                    analytics.onItemSelected(title, size, "ai_backgrounds")

                    if (preset != null) {
                        setLoading(true)
                        selectionJob = coroutineScope.launch {
                            expandWithPreset(preset)
                        }
                    } else if (customFilterItem != null) {
                        setLoading(true)
                        selectionJob = coroutineScope.launch {
                            expandWithCustomItem(customFilterItem)
                        }
                    }
                }
            }
        }
    }

    // Built on the first setLoading and then reused. It loops forever until resetLoading clears
    // the overlay. The crop rect's bottom edge is the bottom sheet height.
    private val loadingAnimation = lazy {
        OverlayTrait.LottieAttributes(
            compositionSpec = LottieCompositionSpec.RawRes(R.raw.loading_on_image_lightbox_mode_justelse),
            iterations = LottieConstants.IterateForever,
            cropToBounds = Rect(0, 0, 0, bottomSheetMarginsUseCase.bottomSheetHeight().toInt())
        )
    }

    private val intentResultChannel = Channel<Intent>()
    // Reads the "result" string and the "from_trending" flag. The flag is false when missing or
    // when data is null. With no result string nothing happens; otherwise the prompt becomes a
    // custom item that is then selected.
    private val onActivityResult = { result: ActivityResult ->
        val data = result.data
        val selectedItem = data?.getStringExtra("result")
        val launchedFromTrending = data?.getBooleanExtra("from_trending", false) ?: false
        if (selectedItem != null) {
            analytics.onCustomPromptSelected("ai_backgrounds")
            coroutineScope.launch {
                handleActivityResult(selectedItem, launchedFromTrending)
            }
        }
    }


    // Runs at injection, before onInitialState. It resets the shared fetch state and logs that the
    // feature opened, with its navigation source.
    init {
        commonFetchUseCase.reset()
        analytics.onFeatureOpened(featureNavigationState.current.source, "ai_backgrounds")
    }
    // The snapshot is taken before any coroutine starts, so a reject can return to the state from
    // before any change. Each init step gets its own coroutine because three of them collect flows
    // without end and would block the steps after them if they ran in sequence.
    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        zoomState.reset()
        bottomSheetMarginsUseCase.onToolbarStarted()
        projectState.takeSnapshot(SNAPSHOT_REASON)
        coroutineScope.launch {
            initBilling()
        }
        coroutineScope.launch {
            initTextureBitmaps()
        }
        coroutineScope.launch {
            initBottomPanel()
        }
        coroutineScope.launch {
            initSegmentation()
        }
        coroutineScope.launch {
            initFollowSelectedTabOnUndo()
        }
    }

    // The null result is emitted on unboundedScope instead of the toolbar's coroutineScope. The
    // project then pops back to the snapshot taken in onInitialState, and the close is logged as
    // not accepted.
    override fun onReject() {
        unboundedScope.launch {
            commonFetchUseCase.emitResult(null)
        }
        commonFetchUseCase.reset()
        projectState.popUntilReason()
        analytics.onFeatureClosed(false, null, "ai_backgrounds", null)
        isBusyFlow.value = true
    }

    override val isEnabled: Flow<Boolean>
        get() = isToolbarEnabled

    override fun dialogMessages(): Channel<DialogMessage> = dialogMessageChannel

    override fun getBottomDialog(): StateFlow<BottomDialog?> = bottomDialogState

    override val overlayAttributesFlow: Flow<OverlayTrait.LottieAttributes?>
        get() = overlayAttributes

    override val beforeAfter: Flow<BeforeAfterState>
        get() = beforeAfterStateFlow

    override val intentResults: Channel<Intent>
        get() = intentResultChannel

    override fun getActionBar(): Flow<ActionBar> = actionBarState
    override fun getUndoRedoEnabled(): Flow<UndoRedoEnabled> = undoRedoEnabledState
    override val expandClickListener: () -> Unit = onExpandClick
    override val dismissHandler: ((DismissAction) -> Unit)? = null
    override fun getActivityResultHandler(): (ActivityResult) -> Unit = onActivityResult

    // Example: a premium preset while isLoadingSelection is false sends a LaunchOpenSubscription
    // event through o and returns with nothing logged or fetched. Custom items skip the premium
    // check. Otherwise the item is logged, the previous job is cancelled and a fetch runs. When
    // the id matches neither lookup, the old job is still cancelled but no new one starts.
    fun selectPreset(id: String) {
        val preset = gridGeneratorUseCase.findPreset(id)
        val customFilterItem = gridGeneratorUseCase.findCustomItem(id)
        if (preset != null) {
            if (
                preset.isPremium &&
                !isLoadingSelection
            ) {
                toolbarLaunchBus.events.o(ToolbarLaunchEvent.LaunchOpenSubscription("ai_backgrounds"))
                return
            }
        }

        val title = preset?.name ?: "custom"
        instantEditAnalyticState.presetName = title


        val selectedItem = gridGeneratorUseCase.selectedItem()
        // The comparison runs against the grid's selection before this fetch, and the fetch is
        // told whether the item is being picked again.
        val isSameItem = id == selectedItem?.id
        val size = gridGeneratorUseCase.positionOf(id)
        analytics.onItemSelected(title, size, "ai_backgrounds")

        selectionJob?.cancel()
        if (preset != null) {
            // Shows the overlay without the segmentation dialog, unlike an expand.
            setLoading(false)
            selectionJob = coroutineScope.launch {
                backgroundFetchUseCase.fetch(
                    preset,
                    requireSelectedLayer(),
                    isSameItem,
                    { showNetworkError(it) },
                    {}
                )
                // Runs once the fetch returns. On a network error, showNetworkError also resets
                // loading before it queues the dialog.
                resetLoading()
            }
        } else if (customFilterItem != null) {
            setLoading(false)
            // For custom items, the grid is told when a result is generated, through the callback,
            // and again after the fetch returns, through onCustomItemApplied.
            selectionJob = coroutineScope.launch {
                backgroundFetchUseCase.fetch(
                    customFilterItem,
                    requireSelectedLayer(),
                    isSameItem,
                    { showNetworkError(it) },
                    gridGeneratorUseCase::onCustomItemGenerated
                )

                gridGeneratorUseCase.onCustomItemApplied()
                resetLoading()
            }
        }
    }

    override val isBusy: Flow<Boolean> = isBusyFlow
    override val isDialogVisible: Flow<Boolean> = isDialogVisibleFlow

    override fun modifyActionBar(
        editMode: EditMode,
        actionBar: ActionBar,
        mainActionBarEvents: MainActionBarEvents?
    ): ActionBar {
        // Reject first runs onReject, which restores the snapshot and emits a null result, and
        // then forwards the outer onReject. Accept only forwards.
        return actionBar.copy(
            backIsAccept = false,
            expandEnabled = false,
            mainActionBarEvents = MainActionBarEvents(
                onAccept = {
                    mainActionBarEvents?.onAccept?.invoke()
                },
                onReject = {
                    onReject()
                    mainActionBarEvents?.onReject?.invoke()
                },
            )
        )
    }

    // Collects for as long as the toolbar's scope lives, so the premium check always sees the
    // latest subscription value.
    private suspend fun initBilling() {
        photoleapBilling.isSubscribed.collect { isLoadingSelection = it }
    }

    private suspend fun initTextureBitmaps() {
        preProcessorUseCase.loadTextures(application)
    }

    // Every tab change is passed to trackSearch.
    private suspend fun initBottomPanel() {
        gridGeneratorUseCase.selectedTab.collect { trackSearch(it) }
    }

    // Segments the selected layer once, at start. It throws if no layer is selected.
    private suspend fun initSegmentation() {
        segmentationUseCase.segment(requireSelectedLayer())
    }

    // Re-syncs the grid tab on every undo or redo movement. The emitted value itself is ignored.
    private suspend fun initFollowSelectedTabOnUndo() {
        projectState.movementState.collect { gridGeneratorUseCase.followSelectedTab() }
    }

    // Adds the prompt as a custom item and selects it through the normal path, so the same loading
    // and error handling apply.
    private suspend fun handleActivityResult(prompt: String, fromTrending: Boolean) {
        val itemId = gridGeneratorUseCase.addCustomItem(prompt, fromTrending)
        selectPreset(itemId)
    }

    // Marks the start of a load. The segmentation dialog flag is raised only when asked, as expand
    // does.
    private fun setLoading(showSegmentationDialog: Boolean) {
        isExpanding = true
        overlayAttributes.value = loadingAnimation.value
        if (showSegmentationDialog) {
            isDialogVisibleFlow.value = true
        }
    }

    // Clears all three loading signals together, so the overlay, the dialog and the expand guard
    // never drift apart.
    private fun resetLoading() {
        isExpanding = false
        overlayAttributes.value = null
        isDialogVisibleFlow.value = false
    }

    // Non-String tab ids are ignored. Each String tab starts a new analytics session before it is
    // logged with its position.
    private fun trackSearch(id: Any?) {
        val name = id as? String
        if (name != null) {
            val position = gridGeneratorUseCase.tabPositionOf(name)
            analytics.sessionId = analytics.newSessionId()
            analytics.onItemSelected(name, position, "ai_backgrounds")
        }
    }

    // Launched so the suspending send does not block the fetch callback. Both callers use the
    // default isExpand of false.
    private fun showNetworkError(it: NetworkResponse.Error, isExpand: Boolean = false) {
        coroutineScope.launch {
            resetLoading()
            dialogMessageChannel.send(DialogMessage.NetworkError(it, isExpand))
        }
    }

    // Expands the preset on the selected layer. Loading is reset only after the expand returns.
    private suspend fun expandWithPreset(preset: PresetItem) {
        expandFetchUseCase.expand(preset, requireSelectedLayer())
        resetLoading()
    }

    // Same as expandWithPreset, but for a custom prompt item.
    private suspend fun expandWithCustomItem(customItem: CustomFilterItem) {
        expandFetchUseCase.expand(customItem, requireSelectedLayer())
        resetLoading()
    }

    // Only Instant edit mode is supported.
    override fun isEditModeSupported(mode: EditMode) = mode == EditMode.Instant

    // Fails fast when no layer is selected, which stops segmentation, fetch and expand.
    private fun requireSelectedLayer(): Layer =
        projectState.selectedLayer()
            ?: throw IllegalStateException("Can't cutout with no selected layer")

    // Pairs with onToolbarStarted in onInitialState, so the bottom sheet margins are released when
    // the toolbar goes away.
    override fun onCleared() {
        bottomSheetMarginsUseCase.onToolbarCleared()
    }
}
