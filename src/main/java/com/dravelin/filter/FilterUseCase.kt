/*
 * Runs a filter tool on the selected layer, with adjustable strength. On entry it takes a snapshot
 * and inserts or replaces a filter processor built from the item's strength and lut. Slider moves
 * then rewrite that processor's strength in the project state. Accepting renders the layer, makes
 * the result the layer input with no processors, and commits a snapshot; rejecting restores the
 * snapshot. Both paths set onAccepted, which stops any later slider or layer-observer writes.
 */
package com.dravelin.filter

import com.google.gson.JsonObject
import com.dravelin.featureRenderer.Renderer
import com.dravelin.libFilter.FilterItem
import com.dravelin.libFilter.FilterModel
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FilterUseCase(
    private val filterItem: FilterItem,
    private val projectState: ProjectState,
    private val renderer: Renderer,
    private val data: FilterUseCaseData?,
    private val analytics: EditorAnalytics,
    private val loadingUseCase: LoadingUseCase
) : ToolbarItemUseCase(),
    SliderTrait,
    LayerTrait,
    AcceptRejectTrait {

    /**
     * Starts from the item's values, then follows slider edits and any filter model found on the
     * observed layer.
     */
    private var filterModel: FilterModel = FilterModel(filterItem.strength, filterItem.lut)
    /**
     * The slider works in percent: a strength of 0.75 divided by 0.01 shows as 75.
     */
    private val onSliderValue = MutableStateFlow(filterModel.strength / BASE_FILTER_STRENGTH)
    private val onVisibility = MutableStateFlow(true)
    private val onAccepted = MutableStateFlow(false)

    private val actionBarFlow = MutableStateFlow(
        ActionBar(
            visibility = true,
            showAccept = true,
            showReject = true,
            title = R.string.filter_feature_acceptChanges,
            onAccept = {
                if (filterModel.strength != 0f) {
                    // The accept result is reported before the layer loses its processors, so the
                    // reported strength can still be read from the layer.
                    reportFilterResult(analytics, projectState, filterItem, selectedLayer.id, false)

                    loadingUseCase.setLoading(Reason, true)
                    coroutineScope.launch {
                        val image = renderer.render(projectState.currentLayer()!!)
                        // The rendered image becomes the new input, so the processors are dropped
                        // rather than applied again on top of it.
                        val layer = selectedLayer.copy(input = image, processors = emptyList())
                        // Set before updateLayer so the layer observer ignores the processor-free
                        // layer and leaves the slider value as it was.
                        onAccepted.value = true
                        projectState.updateLayer(layer)
                        projectState.commitSnapshot()
                        loadingUseCase.setLoading(Reason, false)
                    }
                } else
                    reject()
            },
            onReject = ::reject
        )
    )

    private val sliderConfigBlock: (SliderValueConfig) -> Unit = { config ->
        config.range = 0f..100f // percent values
        config.value = onSliderValue.value
    }

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        onVisibility.value = true

        // Taken before any edit so that reject's restoreSnapshot returns the layer to its state
        // before the filter.
        projectState.takeSnapshot(SnapshotReason.FILTER)
        // This local shadows the property, so later reads of the property go through
        // this.filterModel.
        val filterModel = this.filterModel
        projectState.beginEditing()
        onSliderValue.value = filterModel.strength / BASE_FILTER_STRENGTH

        // override existing filter model if one already exists, or append a new one
        val selectedLayer = selectedLayer
        val processors = selectedLayer.processors
        // Only the first filter model is replaced and any others stay in place. With none, the new
        // one is appended after the existing processors.
        val existingFilter = processors.filterIsInstance<FilterModel>().firstOrNull()
        val newFilterModel = filterModel.copy()
        val processorsWithFilter = existingFilter?.let {
            processors.map { processor ->
                if (processor == existingFilter) newFilterModel else processor
            }
        } ?: processors + newFilterModel
        val layer = selectedLayer.copy(processors = processorsWithFilter)
        projectState.updateLayer(layer)

        analytics.reportItemSelected(
            ANALYTICS_ID,
            filterItem.id,
            data?.toolbarIndex ?: 0,
            this.filterModel.strength.toInt(),
            null
        )
        // Keeps filterModel and the slider in line with the layer's first filter model. A layer
        // without one keeps the previous model.
        coroutineScope.launch {
            projectState.currentLayerFlow().collectLatest {
                if (!onAccepted.value) {
                    // observe changes to the layer and take its filter model, if it has one
                    this@FilterUseCase.filterModel =
                        it?.processors?.firstOrNull { processor -> processor is FilterModel } as FilterModel?
                            ?: this@FilterUseCase.filterModel
                    onSliderValue.value = this@FilterUseCase.filterModel.strength / BASE_FILTER_STRENGTH
                }
            }
        }
    }

    override fun onCleared() {
        onVisibility.value = false
    }

    override fun onSliderTouchStart() {}

    override fun onSliderTouchEnd() {}

    override fun customizeActionBar(
        editMode: EditMode,
        actionBar: ActionBar,
        parentEvents: MainActionBarEvents?
    ): ActionBar {
        // Hides the parent's action bar but passes its events through unchanged.
        return actionBar.copy(visibility = false, events = parentEvents)
    }

    override fun isModeSupported(mode: EditMode) = mode == EditMode.Instant

    override fun reject() {
        reportFilterResult(analytics, projectState, filterItem, selectedLayer.id, true)

        projectState.restoreSnapshot()
        // Reuses the accepted flag to end the session, so slider and observer writes stop after a
        // reject too.
        onAccepted.value = true
    }

    /**
     * The slider value is always stored, but the layer changes only before accept or reject. For
     * example, 40 becomes strength 0.4.
     */
    override fun applySliderValue(value: Float) {
        onSliderValue.value = value
        if (!onAccepted.value) {
            val strength = value * BASE_FILTER_STRENGTH
            filterModel = filterModel.copy(strength = strength)
            applyFilterStrength(strength)
        }
    }

    /**
     * Throws IllegalStateException when the project has no current layer.
     */
    private val selectedLayer: Layer
        get() = checkNotNull(projectState.currentLayer()) { "Can't filter with no selected layer" }

    override val actionBar: Flow<ActionBar>
        get() = actionBarFlow

    override val sliderValue: StateFlow<Float>
        get() = onSliderValue

    override val sliderConfig: (SliderValueConfig) -> Unit
        get() = sliderConfigBlock

    override val visibility: StateFlow<Boolean>
        get() = onVisibility

    override val accepted: Flow<Boolean>
        get() = onAccepted

    /**
     * create a copy of the current layer with the same processors, except its first filter model,
     * which is replaced by a copy of it with the given strength.
     */
    private fun applyFilterStrength(strength: Float) {
        val currentLayer = checkNotNull(projectState.currentLayer()) {
            "missing selected layer when applying filter"
        }

        // first() throws if the layer has no filter model, so onInitialState must run before any
        // slider change.
        val existingFilterModel = currentLayer.processors
            .filterIsInstance<FilterModel>()
            .first()
        val newFilterModel = existingFilterModel.copy(strength = strength)

        // Processors are matched by equality, and every processor equal to the found model is
        // replaced.
        val processors = currentLayer.processors.map { processor ->
            if (processor == existingFilterModel) newFilterModel else processor
        }

        val newLayer = currentLayer.copy(processors = processors)
        projectState.updateLayer(newLayer)
    }

    companion object {
        private const val BASE_FILTER_STRENGTH = 0.01f
        private const val Reason = "accept filter"
        private const val ANALYTICS_ID = "filter"

        /**
         * Takes nullable arguments so callers without a project or item can still report a result.
         */
        fun reportFilterResult(
            analytics: EditorAnalytics,
            projectState: ProjectState?,
            filterItem: FilterItem?,
            uuid: String?,
            isCancel: Boolean
        ) {
            // the filter value is only reported for an "accept" result
            val filterValueJson = if (!isCancel) {
                // On accept, reads the strength from the layer's first filter model. With no such
                // model, the JSON is null.
                projectState?.currentLayer()?.processors?.filterIsInstance<FilterModel>()?.firstOrNull()
                    ?.strength?.let { filterValue ->
                        JsonObject().apply {
                            // Produces an object keyed by the filter id, for example {"id":0.4}.
                            addProperty(filterItem?.id, filterValue)
                        }.toString()
                    }
            } else {
                null
            }
            analytics.reportFeatureResult(
                ANALYTICS_ID,
                filterValueJson,
                if (isCancel) Analytics.Result.Cancel else Analytics.Result.Success,
                uuid
            )
        }
    }
}
