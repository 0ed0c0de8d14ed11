/*
 * Rebuilds the editor toolbar state each time the state manager publishes new toolbar args. init
 * stores the factory, wires it in as the view model factory, and starts two collectors: one passes
 * project selection to the state manager, and the other calls refreshToolbar for each distinct
 * non-null args value. refreshToolbar resolves a feature view model for the selected tool and
 * re-initialises it only when it differs from the current one. It then emits rebuilt toolbars,
 * plus each trait the view model implements, into state flows that observers read. Callbacks built
 * into the toolbars route user choices back to the state manager, and init must run before any
 * refresh because toolbarFactory is lateinit.
 */
package com.dravelin.photoleap.featureToolbar

import com.dravelin.libSegmentation.model.Segmentation
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.ActivityLauncherTrait
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.BottomDialogTrait
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.ExpandTrait
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.FragmentLauncherTrait
import com.dravelin.photoleap.featureToolbar.action.IntensityLevelTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.ParentTrait
import com.dravelin.photoleap.featureToolbar.action.ReportContentTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.SubButtonTrait
import com.dravelin.photoleap.featureToolbar.action.ToolItemActionTrait
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.action.withEditMode
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.RootToolbar
import com.dravelin.photoleap.featureToolbar.data.SecondRowToolbar
import com.dravelin.photoleap.featureToolbar.data.SegmentationBar
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ToolbarUseCase @Inject constructor(
    val stateManager: ToolbarStateManager,
    private val toolUseCaseManager: ToolbarItemUseCaseManager,
    private val dispatchers: InjectedDispatchers
) {
    /**
     * Read at refresh time and passed into every published ActionBar, so a change only shows up on
     * the next refresh.
     */
    var mainActionBarEvents: MainActionBarEvents? = null

    /**
     * Holds the view model initialised by the last refresh; the next refresh compares against it
     * to decide whether to clear it and initialise a new one.
     */
    var currentFeatureViewModel: FeatureViewModel? = null
    /**
     * Replaced on every refresh, so cancelling it stops the action bar and accept-visibility
     * collectors launched for the previous view model.
     */
    var toolbarScope: CoroutineScope? = null

    /**
     * Applied through withEditMode when the accept/reject action bar is built, and read anew on
     * each refresh.
     */
    var editMode: EditMode = EditMode.Regular
    /**
     * Assigned in init; any refresh before that throws because the property is still
     * uninitialised.
     */
    private lateinit var toolbarFactory: ToolbarFactory

    /**
     * Null means nothing has been published yet.
     */
    val rootToolbarFlow = MutableStateFlow<RootToolbar?>(null)
    val activeToolToolbarFlow = MutableStateFlow<ActiveToolToolbar?>(null)
    val segmentationBarFlow = MutableStateFlow<SegmentationBar?>(null)
    val secondRowToolbarFlow = MutableStateFlow<SecondRowToolbar?>(null)

    /**
     * Each trait flow holds the current view model cast to that trait, or null when it does not
     * implement it.
     */
    val sliderTraitFlow = MutableStateFlow<SliderTrait?>(null)
    val undoRedoTraitFlow = MutableStateFlow<UndoRedoTrait?>(null)
    val subButtonTraitFlow = MutableStateFlow<SubButtonTrait?>(null)
    val overlayTraitFlow = MutableStateFlow<OverlayTrait?>(null)
    val bottomDialogTraitFlow = MutableStateFlow<BottomDialogTrait?>(null)
    val beforeAfterTraitFlow = MutableStateFlow<BeforeAfterTrait?>(null)
    val expandTraitFlow = MutableStateFlow<ExpandTrait?>(null)
    val activityLauncherTraitFlow = MutableStateFlow<ActivityLauncherTrait?>(null)
    val fragmentLauncherTraitFlow = MutableStateFlow<FragmentLauncherTrait?>(null)
    val intensityLevelTraitFlow = MutableStateFlow<IntensityLevelTrait?>(null)
    val reportContentTraitFlow = MutableStateFlow<ReportContentTrait?>(null)

    val actionBarFlow = MutableStateFlow<ActionBar?>(null)

    suspend fun refreshToolbar(args: ToolbarStateManager.ToolbarArgs) {
        // Destructured by position, so the fourth component of ToolbarArgs is ignored here.
        val (toolSelected, activeSegmentationInfo, activeToolData, _, activeSegmentation) = args

        // Cancelled before it is replaced so that collectors from the previous refresh cannot keep
        // emitting action bars or popping the stack.
        toolbarScope?.cancel()
        toolbarScope = CoroutineScope(Dispatchers.Main)

        // May return null when no view model applies, and passing selectTool lets the view model
        // change the tool selection itself.
        val featureViewModel = toolUseCaseManager.featureViewModelFactory(
            toolSelected?.type,
            toolSelected?.payload,
            activeSegmentationInfo,
            activeSegmentation,
            stateManager::selectTool
        )

        // Uses equals, so an equal instance keeps its state and is not initialised again;
        // otherwise the old view model and its parent are cleared, and the parent is initialised
        // before the child.
        if (featureViewModel != currentFeatureViewModel) {
            cancelViewModelScopes()
            (featureViewModel as? ParentTrait<*>)?.parentValue?.let { parentToolbarItem ->
                (parentToolbarItem as? FeatureViewModel)?.initWithDispatcher(
                    args,
                    dispatchers.defaultDispatcher
                )
            }
            featureViewModel?.initWithDispatcher(
                args,
                dispatchers.defaultDispatcher
            )
            currentFeatureViewModel = featureViewModel
        }

        // With ToolItemActionTrait, a click reaches the view model first and then the state
        // manager; otherwise it goes straight to selectTool.
        val onSelectClick: (ToolbarItem, Boolean) -> Unit = if (featureViewModel is ToolItemActionTrait) {
            { item: ToolbarItem, selected: Boolean ->
                featureViewModel.onItemClick(item)
                stateManager.selectTool(item, selected)
            }
        } else {
            stateManager::selectTool
        }

        val onSelectSegmentation = { segmentation: Segmentation, dontPop: Boolean ->
            stateManager.selectSegmentation(dontPop, segmentation)
        }
        val selectSecondRowTool = stateManager::selectSecondRowTool

        // Clicks on the root toolbar always pass selected = true.
        rootToolbarFlow.emit(
            toolbarFactory.createRootToolbar(
                stateManager::selectRoot,
                activeSegmentationInfo
            ) { item -> onSelectClick(item, true) }
        )

        activeToolToolbarFlow.emit(
            toolbarFactory.createActiveTool(
                toolSelected?.type,
                onSelectClick,
                activeSegmentationInfo,
                activeToolData
            ) { stateManager.changeActiveToolState(it) }
        )

        segmentationBarFlow.emit(
            toolbarFactory.createSegmentationBar(
                activeSegmentation,
                toolSelected?.type,
                onSelectSegmentation
            )
        )

        secondRowToolbarFlow.emit(
            toolbarFactory.createSecondRowToolbar(
                toolSelected?.type,
                selectSecondRowTool
            )
        )

        sliderTraitFlow.emit(featureViewModel as? SliderTrait)

        // With no view model, the factory's default undo/redo trait is shown; otherwise the view
        // model's own or its parent's trait is used, and null when neither has one.
        if (featureViewModel == null) {
            undoRedoTraitFlow.emit(toolbarFactory.getUndoRedoTrait())
        } else {
            (featureViewModel as? UndoRedoTrait ?: (featureViewModel as? ParentTrait<*>)?.parentValue as? UndoRedoTrait).let {
                undoRedoTraitFlow.emit(it)
            }
        }

        subButtonTraitFlow.emit(featureViewModel as? SubButtonTrait)
        overlayTraitFlow.emit(featureViewModel as? OverlayTrait)
        beforeAfterTraitFlow.emit(featureViewModel as? BeforeAfterTrait)
        expandTraitFlow.emit(featureViewModel as? ExpandTrait)
        intensityLevelTraitFlow.emit(featureViewModel as? IntensityLevelTrait)
        reportContentTraitFlow.emit(featureViewModel as? ReportContentTrait)

        bottomDialogTraitFlow.emit(featureViewModel as? BottomDialogTrait)
        activityLauncherTraitFlow.emit(featureViewModel as? ActivityLauncherTrait)
        fragmentLauncherTraitFlow.emit(featureViewModel as? FragmentLauncherTrait)

        // Falls back to the parent's trait, as done for undo/redo.
        val acceptRejectTrait =
            featureViewModel as? AcceptRejectTrait ?: (featureViewModel as? ParentTrait<*>)?.parentValue as? AcceptRejectTrait
        // Without an accept/reject trait (or a live scope) a plain action bar is published.
        acceptRejectTrait?.let {
            // collectLatest lets a newer action bar replace one still being emitted.
            toolbarScope?.launch {
                it.withEditMode(editMode, mainActionBarEvents)
                    .getActionBar().collectLatest { actionBarFlow.emit(it) }
            }

            // getAcceptVisible may return null, in which case nothing is launched; each true value
            // pops the stack once.
            toolbarScope?.launch {
                it.getAcceptVisible()?.collectLatest { visible ->
                    if (visible) stateManager.popStack()
                }
            }
        } ?: actionBarFlow.emit(
            ActionBar(
                acceptRejectVisible = false,
                acceptEnabled = false,
                rejectEnabled = false,
                titleRes = toolSelected?.textRes ?: 0,
                onReject = null,
                onAccept = null,
                mainActionBarEvents = mainActionBarEvents
            )
        )
    }

    /**
     * Calls onCleared before cancelling the scope, for the view model and then its parent.
     * currentFeatureViewModel is left unchanged, and refreshToolbar overwrites it right after.
     */
    fun cancelViewModelScopes() {
        currentFeatureViewModel?.apply {
            onCleared()
            scope.cancel()
        }
        (currentFeatureViewModel as? ParentTrait<*>)?.parentValue?.let { parentVal ->
            (parentVal as? FeatureViewModel)?.apply {
                onCleared()
                scope.cancel()
            }
        }
    }

    /**
     * Empties the stack, re-establishes it through ensureStack, and only then publishes, so
     * observers see the rebuilt stack.
     */
    fun resetToolbar() {
        stateManager.popAll()
        stateManager.ensureStack()
        stateManager.publishState()
    }


    /**
     * Suspends for as long as both collectors run, because coroutineScope waits for its children
     * before returning.
     */
    suspend fun init(
        toolbarFactory: ToolbarFactory,
    ) {
        this.toolbarFactory = toolbarFactory
        // Set before the collectors start so that the first refresh already has a view model
        // factory.
        toolUseCaseManager.featureViewModelFactory = toolbarFactory::createViewModel

        coroutineScope {
            launch {
                stateManager.ensureStack()
                // Assigned after ensureStack, inside this coroutine, before the selection flow is
                // collected.
                stateManager.toolbarFactory = toolbarFactory
                // collectLatest cancels an unfinished setActiveLayer when a newer selection
                // arrives.
                stateManager.projectState.getSelectionFlow().collectLatest {
                    // collectLatest drops an unfinished setActiveLayer when a newer selection
                    // arrives.
                    stateManager.setActiveLayer(it)
                }
            }

            launch {
                // The lambda uses the same equality as the default, so consecutive equal args are
                // skipped. Because this is collect rather than collectLatest, a slow refresh
                // delays handling of the next args instead of being cancelled.
                stateManager.argsState.distinctUntilChanged { old, new -> old == new }.collect {
                    // Null args are ignored and leave the published flows as they were.
                    it?.let { refreshToolbar(it) }
                }
            }
        }
    }
}
