/*
 * Runs the double exposure tool in the editor toolbar and connects the toolbar traits (overlay,
 * layer, accept/reject, undo/redo, sub button, before/after) to the double exposure and brush use
 * cases. onInitialState activates the item and starts analytics. Accept and reject then both end
 * in the same finish request. The finish flow and the dialog channel are taken from the shared
 * DoubleExposureState, so the view model shares them with any other holder of that state. Undo and
 * redo move the project state first and then tell the brush use case.
 */
package com.dravelin.featureDoubleExposure.usecase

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
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.SubButtonTrait
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DoubleExposureFeatureViewModel(
    private val doubleExposureUseCase: DoubleExposureUseCase,
    private val doubleExposureBrushUseCase: LayerBrushUseCase,
    private val projectState: ProjectState,
    private val doubleExposureState: DoubleExposureState,
    private val doubleExposureItem: DoubleExposureItem,
    private val editorAnalytics: EditorAnalytics,
    private val analyticsSource: Int,
) : FeatureViewModel(),
    OverlayTrait,
    LayerTrait,
    AcceptRejectTrait,
    UndoRedoTrait,
    SubButtonTrait,
    BeforeAfterTrait {
    /**
     * Emits a single BeforeAfterState(true, null) and never changes, so the comparison setting
     * stays fixed for the whole session.
     */
    private val beforeAfterFlow = flowOf<BeforeAfterState>(BeforeAfterState(true, null))
    override fun getOnComparisonChanged(): ((Boolean) -> Unit)? = onBeforeAfterTouch

    /**
     * Only a press (true) is tracked as a "preview" event. A release (false) does nothing.
     */
    private val onBeforeAfterTouch: (Boolean) -> Unit = {
        if (it) {
            editorAnalytics.trackDoubleExposureButton("preview", null, null)
        }
    }

    /** The tool shows no overlay animation, only its dialogs. */
    override fun observeLottieAttributes(): Flow<OverlayTrait.LottieAttributes>? = null

    /**
     * Messages sent to the state's channel by any holder of DoubleExposureState surface through
     * dialogMessages().
     */
    private val dialogMessages: Channel<DialogMessage> = doubleExposureState.channel

    override fun getActionBar(): Flow<ActionBar> = actionBar
    /**
     * Nothing in this class updates this flow, so accept and reject stay visible and enabled.
     * Accept is wrapped in a lambda because it is private and returns nothing.
     */
    private val actionBar: Flow<ActionBar> = MutableStateFlow(
        ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = true,
            rejectEnabled = true,
            titleRes = R.string.double_exposure_feature_name,
            onReject = ::reject,
            onAccept = { accept() }
        )
    )

    override fun getUndoRedoEnabled(): Flow<UndoRedoEnabled> = undoRedoState

    /**
     * Each movementState emission yields a fresh UndoRedoEnabled. The buttons are enabled exactly
     * when earlier or later history items exist. After every undo or redo, onUndoRedo is called so
     * the brush use case sees the moved project state.
     */
    private val undoRedoState: Flow<UndoRedoEnabled> = projectState.movementState.map {
        UndoRedoEnabled(
            visible = true,
            undo = it.earlierItemAvailable,
            redo = it.laterItemAvailable,
            onUndoClick = {
                projectState.undo()
                doubleExposureBrushUseCase.onUndoRedo()
            },
            onRedoClick = {
                projectState.redo()
                doubleExposureBrushUseCase.onUndoRedo()
            }
        )
    }

    override fun getIconRes(): Int = R.drawable.pro_brush_fill_plus_icon
    override fun getTitleRes(): Int = R.string.brush_action
    /**
     * The sub button only toggles the brush state. Whether brushing is active also decides what
     * reject does.
     */
    override fun getOnClick(): () -> Unit = { doubleExposureBrushUseCase.toggleBrushState() }

    override fun decorateActionBar(
        mode: EditMode,
        actionBar: ActionBar,
        events: MainActionBarEvents?,
    ): ActionBar {
        // If events is null, newEvents is null too. Home runs reject before the original handler.
        // Export ignores its argument and always forwards null.
        val newEvents = events?.copy(
            onHome = {
                reject()
                events.onHome?.invoke()
            },
            onExport = { _ -> events.onExport?.invoke(null) }
        )
        // The tool's own accept/reject buttons are hidden here, so leaving through home goes
        // through reject.
        return actionBar.copy(acceptRejectVisible = false, mainActionBarEvents = newEvents)
    }

    /**
     * The tool is active only in EditMode.Instant.
     */
    override fun isActiveFor(mode: EditMode): Boolean = mode == EditMode.Instant

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        // The snapshot id is recorded before activation, so it is already set when the use case
        // activates the item.
        doubleExposureState.lastSnapshotId = doubleExposureItem.code
        doubleExposureUseCase.activate(doubleExposureItem)
        doubleExposureUseCase.replaceOverlayItem(doubleExposureItem)
        // The same item code is sent to analytics, together with the source passed in at
        // construction.
        editorAnalytics.startSubFeature(
            "double_exposure", doubleExposureItem.code, analyticsSource, null, null
        )
    }

    // Set to true to request finishing the feature.
    private val finishRequests: MutableStateFlow<Boolean> = doubleExposureState.loadingFlow

    /**
     * The accept button's visibility follows the same flow that requests finishing.
     */
    override fun getAcceptVisible(): Flow<Boolean> = finishRequests

    override fun dialogMessages(): Channel<DialogMessage> = dialogMessages

    override fun getStateFlow(): Flow<BeforeAfterState> = beforeAfterFlow

    private fun accept() {
        // accept() runs asynchronously in scope. When it returns false, nothing changes and the
        // tool stays open.
        scope.launch {
            if (doubleExposureUseCase.accept()) {
                finishRequests.value = true
            }
        }
    }

    /**
     * Discards the changes unless brushing is in progress, then requests finishing.
     */
    override fun reject() {
        if (!doubleExposureBrushUseCase.isBrushing()) {
            // The cancel result is tagged with the selected layer's uuid, which is null when no
            // layer is selected.
            editorAnalytics.endFeature(
                "double_exposure", null, Analytics.Result.Cancel, projectState.selectedLayer?.uuid
            )
            projectState.discardRedo()
            doubleExposureUseCase.reset()
        }
        finishRequests.value = true
    }
}
