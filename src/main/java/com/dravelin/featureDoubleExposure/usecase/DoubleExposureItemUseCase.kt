/*
 * Connects one double exposure item to the editor toolbar by exposing the completion flag, dialog
 * channel, action bar, undo/redo state and sub-button that the toolbar reads. onInitialState binds
 * the item to the shared DoubleExposureUseCase and attaches the brush callbacks. Only the first
 * activation adds the history listener, creates the scope and loads the item, and this step runs
 * under a lock. Each call then launches the overlay replacement in that scope. Both reject and
 * accept end by setting completionState to true. reject first reverts history and deactivates when
 * the brush is idle, while accept sets the flag only if shouldComplete returns true.
 */
package com.dravelin.featureDoubleExposure.usecase

import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import androidx.annotation.DrawableRes
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.featureDoubleExposure.DoubleExposureItem
import com.dravelin.featureDoubleExposure.DoubleExposureState
import com.dravelin.featureDoubleExposure.R
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterState
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.SubButtonTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

/**
 * Each instance is tied to one item and its list position, and the position is reported to
 * analytics as exposure_engine_version.
 */
class DoubleExposureItemUseCase(
    private val doubleExposureUseCase: DoubleExposureUseCase,
    private val doubleExposureBrushUseCase: LayerBrushUseCase,
    private val projectState: ProjectState,
    private val doubleExposureState: DoubleExposureState,
    private val doubleExposureItem: DoubleExposureItem,
    private val editorAnalytics: EditorAnalytics,
    private val position: Int,
) : ToolbarItemUseCase(),
    OverlayTrait, LayerTrait, AcceptRejectTrait, UndoRedoTrait, SubButtonTrait, BeforeAfterTrait {

    /**
     * This is the same flow object held by doubleExposureState, so a write here is seen by
     * anything else that reads that state.
     */
    override val completionState: MutableStateFlow<Boolean> = doubleExposureState.completionState
    override val dialogMessages: Channel<DialogMessage> = doubleExposureState.dialogMessages
    /**
     * flowOf emits this single value and then completes, so the before/after state never changes.
     */
    override val beforeAfterState: Flow<BeforeAfterState> = flowOf(BeforeAfterState(true, null))
    /**
     * Only a press (true) is logged; a release passes false and does nothing.
     */
    override val beforeAfterTouchListener: (Boolean) -> Unit = {
        if (it) {
            editorAnalytics.logButtonTapped(
                id = "preview",
                categoryScreen = null,
                metadata = null
            )
        }
    }
    /**
     * Stays null because nothing in this class ever assigns it.
     */
    override val lottieAttributes: Flow<OverlayTrait.LottieAttributes?> =
        MutableStateFlow<OverlayTrait.LottieAttributes?>(null)

    /**
     * Cancel and accept are bound by function reference, so the action bar buttons go through the
     * same reject and accept paths as the download close handler below.
     */
    private val actionBarFlow = MutableStateFlow(
        ActionBar(
            showTopGradient = true,
            showBottomGradient = true,
            showDownload = true,
            subtitle = R.string.double_exposure_action_subtitle,
            onCancel = ::reject,
            onAccept = ::accept
        )
    )
    override val actionBar = actionBarFlow

    /**
     * A new UndoRedoEnabled is built on every movementState emission. isEnabled is always true, so
     * only canUndo and canRedo gate the buttons. Each action moves projectState first and then
     * refreshes the brush.
     */
    override val undoRedoEnabled: Flow<UndoRedoEnabled> =
        projectState.movementState.map { movementState ->
            UndoRedoEnabled(
                isEnabled = true,
                canUndo = movementState.canUndo,
                canRedo = movementState.canRedo,
                onUndo = {
                    projectState.undo()
                    doubleExposureBrushUseCase.refresh()
                },
                onRedo = {
                    projectState.redo()
                    doubleExposureBrushUseCase.refresh()
                }
            )
        }

    override val subButtonTitle = R.string.toolbar_button_clear_brush
    /**
     * Only the brush is cleared here; this lambda does not touch the history.
     */
    override val subButtonOnClick: () -> Unit = {
        doubleExposureBrushUseCase.clear()
    }

    override val iconResId: Int
        @DrawableRes get() = R.drawable.ic_double_exposure

    /**
     * The item is assigned to the state and the use case before activation, so loadItem and
     * replaceOverlayItem below run with this item already set.
     */
    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        doubleExposureState.itemId = doubleExposureItem.id
        doubleExposureUseCase.doubleExposureItem = doubleExposureItem
        doubleExposureUseCase.layerBrushUseCase.attach(
            LayerBrushUseCase.BrushCallbacks(
                doubleExposureUseCase::onBrushStarted,
                doubleExposureUseCase::onBrushChanged,
                doubleExposureUseCase::onBrushFinished
            ),
            doubleExposureUseCase.activationState.localBrushState
        )
        // Only the first activation subscribes to the history and creates the working scope.
        synchronized(doubleExposureUseCase.activationState) {
            // isActivated is set last, inside the lock, so a second caller waits for the first
            // activation to finish and then skips this block.
            if (!doubleExposureUseCase.activationState.isActivated) {
                doubleExposureUseCase.projectHistory.addListener(doubleExposureUseCase.historyListener)
                // SupervisorJob keeps a failing child coroutine from cancelling the other jobs
                // launched in this scope.
                doubleExposureUseCase.coroutineScope =
                    CoroutineScope(SupervisorJob() + doubleExposureUseCase.dispatcherProvider.background())
                doubleExposureUseCase.loadItem(doubleExposureItem)
                doubleExposureUseCase.layerBrushUseCase.activate()
                doubleExposureUseCase.activationState.isActivated = true
            }
        }
        doubleExposureUseCase.analytics.logFeatureStarted(
            function_main = "double_exposure",
            function_secondary = 0,
            source = doubleExposureUseCase.analyticsData().source,
            mainSource = "main_toolbar"
        )
        // This runs on every call, not only the first, and it reuses the scope created during the
        // first activation.
        doubleExposureUseCase.coroutineScope.launch {
            doubleExposureUseCase.replaceOverlayItem(doubleExposureItem)
        }
        editorAnalytics.logItemSelected(
            function_name = "double_exposure",
            exposure_source = doubleExposureItem.id,
            exposure_engine_version = position,
            rating = null,
            categoryScreen = null
        )
    }

    /**
     * Only EditMode.Instant is supported, and every other mode returns false.
     */
    override fun supportsEditMode(mode: EditMode): Boolean = (mode == EditMode.Instant)

    override fun modifyActionBar(
        mode: EditMode,
        actionBar: ActionBar,
        events: MainActionBarEvents?
    ): ActionBar {
        // When events is null, downloadEvents becomes null. Otherwise closing the download view
        // rejects first and then forwards the close, and export forwards null.
        return actionBar.copy(
            showTopGradient = false,
            downloadEvents = events?.copy(
                onClose = {
                    reject()
                    events.onClose?.invoke()
                },
                onExport = { events.onExport?.invoke(null) },
            )
        )
    }

    override fun reject() {
        // While the brush is busy, no cancel is logged and history is neither reverted nor
        // deactivated.
        if (!doubleExposureUseCase.layerBrushUseCase.isBusy()) {
            doubleExposureUseCase.analytics.logFeatureEnded(
                "double_exposure",
                null,
                Analytics.Result.Cancel,
                doubleExposureUseCase.analyticsData().source
            )
            doubleExposureUseCase.projectHistory.revert()
            doubleExposureUseCase.deactivate()
        }
        // This is set even when the busy check skipped the revert, so the toolbar still closes.
        completionState.value = true
    }

    private fun accept() {
        // Runs in the inherited scope. When shouldComplete returns false, completionState stays
        // unchanged and the feature stays open.
        scope.launch {
            if (doubleExposureUseCase.shouldComplete()) {
                completionState.value = true
            }
        }
    }
}
