/*
 * Runs the "no filter" toolbar option. Opening it reports a tool-opened analytics event. Accepting
 * or rejecting in the action bar both call applyNoFilter. That method reports a filter result for
 * the selected layer and sets the applied flow to true. The action bar starts in toggle mode, and
 * withEvents turns toggle mode off and attaches the events.
 */
package com.dravelin.filter

import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class FilterNoneUseCase(
    private val projectState: ProjectState,
    private val filterData: FilterUseCaseData?,
    private val analytics: EditorAnalytics,
) : ToolbarItemUseCase(), LayerTrait, AcceptRejectTrait {

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        // When filterData is null, the reported toolbar index falls back to 0.
        analytics.reportToolOpened("filter", "no_filter", filterData?.toolbarIndex ?: 0, null, null)
    }

    override fun applyNoFilter() {
        val selectedLayer = projectState.selectedLayer()
        if (selectedLayer == null) {
            throw IllegalStateException("Can't filter with no selected layer")
        }
        // Both previous values are null because no filter was active before this one.
        FilterUseCase.reportFilterResult(
            analytics = analytics,
            previousFilterId = null,
            previousAmount = null,
            layerId = selectedLayer.id,
            isApply = true
        )
        // A StateFlow does not emit equal values, so a second apply does not emit again.
        applied.value = true
    }

    private val actionBar = MutableStateFlow(
        ActionBar(
            isToggleMode = true,
            isAcceptEnabled = true,
            isRejectEnabled = true,
            closeButtonTextRes = R.string.filters_no_filter,
            onAccept = { applyNoFilter() },
            onReject = { applyNoFilter() },
        )
    )

    override fun getActionBar(): Flow<ActionBar> {
        return actionBar
    }

    override fun isInstantMode(mode: EditMode): Boolean {
        return mode == EditMode.Instant
    }

    override fun withEvents(mode: EditMode, actionBar: ActionBar, events: MainActionBarEvents?): ActionBar {
        return actionBar.copy(isToggleMode = false, events = events)
    }

    /**
     * This is declared after actionBar, but the lambdas only read it when they run, so it is
     * already set by then.
     */
    private val applied = MutableStateFlow(false)

    override fun getApplied(): Flow<Boolean> = applied
}
