/*
 * Runs the "no filter" choice of the filter tool. It opens an analytics sub-feature when the
 * toolbar starts and exposes a titled action bar. Accepting requires a selected layer, logs a
 * non-canceled filter event for it, and sets the flag that drives accept visibility.
 */
package com.dravelin.filter

import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class FilterNoneFeatureViewModel(
    private val projectState: ProjectState,
    private val useCaseData: FilterUseCaseData?,
    private val analytics: EditorAnalytics
) : FeatureViewModel(), LayerTrait, AcceptRejectTrait {
    /**
     * Both buttons start enabled and visible, and both callbacks run accept.
     */
    private val actionBar = MutableStateFlow(
        ActionBar(
            acceptEnabled = true,
            rejectEnabled = true,
            acceptRejectVisible = true,
            titleRes = R.string.filter_title,
            onReject = ::accept,
            onAccept = ::accept
        )
    )
    /**
     * Stays false until accept first runs, then stays true, since nothing resets it.
     */
    private val applied = MutableStateFlow(false)

    override fun getActionBar(): Flow<ActionBar> = actionBar

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        // With no use case data the index falls back to 0, the same payload index the toolbar
        // factory gives the none item.
        analytics.startSubFeature(
            "filter",
            "no_filter",
            useCaseData?.toolbarIndex ?: 0,
            null,
            null
        )
    }

    /** The trait's reject: "no filter" has one outcome, the same as accept. */
    override fun reject() = accept()

    fun accept() {
        // Throws IllegalStateException with this message when no layer is selected, so nothing is
        // logged or applied in that case.
        val layer = checkNotNull(projectState.selectedLayer) { "Can't filter with no selected layer" }
        // The project state and filter item are passed as null because no filter is chosen, and
        // isCanceled is false even when reached through reject.
        FilterFeatureViewModel.logEvent(
            analytics = analytics,
            projectState = null,
            filterItem = null,
            layerId = layer.uuid,
            isCanceled = false
        )
        applied.value = true
    }

    /**
     * Keeps the incoming bar but disables both buttons and attaches the layer tools events.
     */
    override fun decorateActionBar(
        editMode: EditMode,
        actionBar: ActionBar,
        layerToolsActionBarEvents: MainActionBarEvents?
    ): ActionBar = actionBar.copy(
        acceptEnabled = false,
        rejectEnabled = false,
        mainActionBarEvents = layerToolsActionBarEvents
    )

    override fun isActiveFor(editMode: EditMode): Boolean = editMode == EditMode.Instant

    override fun getAcceptVisible(): Flow<Boolean> = applied
}
