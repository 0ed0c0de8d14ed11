/*
 * Drives a filter tool that edits the intensity of the first FilterModel processor on the selected
 * project layer. onInitialState switches the snapshot reason, puts the filter on the layer, then
 * mirrors later layer emissions back into filterModel and the slider, while slider moves write
 * their percentage times 0.01 into the layer's filter. Accept renders the layer to a texture,
 * drops its processors and squashes the branch into its parent; a zero intensity instead goes
 * through reject, which discards redo. Both paths set isAppliedFlow, after which slider and layer
 * changes no longer touch the model.
 */
package com.dravelin.filter

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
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
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A filter intensity, the slider percentage scaled by 0.01
 */
private typealias ShaderIntensity = Float

/**
 * A slider percentage in the range 0..100
 */
private typealias SlidePercentage = Float

class FilterFeatureViewModel(
    private val filterItem: FilterItem,
    private val projectState: ProjectState,
    private val renderer: Renderer,
    private val useCaseData: FilterUseCaseData?,
    private val analytics: EditorAnalytics,
    private val loadingUseCase: LoadingUseCase,
) : FeatureViewModel(), SliderTrait, LayerTrait, AcceptRejectTrait {

    /**
     * Working copy of the filter: it starts from the item's lookup table and intensity, then is
     * replaced by the layer's filter on each emission before apply and by slider edits.
     */
    private var filterModel: FilterModel =
        FilterModel(
            name = filterItem.lookupTableName,
            intensity = filterItem.intensity
        )

    /**
     * Holds percent, not intensity: an intensity of 0.5 shows as 0.5 / 0.01 = 50.
     */
    private val sliderValueFlow: MutableStateFlow<SlidePercentage> =
        MutableStateFlow(
            filterModel.intensity / 0.01f
        )

    /**
     * Fixes the slider range at 0..100 and seeds it with the percentage current when the listener
     * runs.
     */
    private val sliderConfigFactory: (SliderValueConfig) -> Unit = {
        val intensityRangeInPercentage = 0f..100f
        it.valueRange = intensityRangeInPercentage
        it.value = sliderValueFlow.value
    }

    /**
     * True from onInitialState until onCleared; it is exposed through isDragging, not changed by
     * the drag callbacks.
     */
    private val isActiveFlow = MutableStateFlow (true)
    private val actionBarFlow: MutableStateFlow<ActionBar> =
        MutableStateFlow(
            ActionBar(
                acceptRejectVisible = true,
                acceptEnabled = true,
                rejectEnabled = true,
                titleRes = R.string.filter_feature_title,
                onReject = ::reject,
                onAccept = {
                    if (filterModel.intensity != 0f) {
                        // Logged before rendering, so the diff reads the filter intensity while
                        // the filter is still in the layer's processor list.
                        logEvent(analytics, projectState, filterItem, selectedLayer.uuid, false)
                        val loadingKey = "accept filter"
                        // The same key is cleared once the branch is squashed.
                        loadingUseCase.setLoadingForKey(loadingKey, true)
                        scope.launch {
                            // Bakes the filter into a texture; the copy below empties the
                            // processor list so the rendered texture takes the place of the filter
                            // chain.
                            val textureUuid = renderer.renderLayerToTexture(projectState.selectedLayer!!)
                            val renderedLayer = selectedLayer.copy(
                                textureUuid = textureUuid,
                                processors = emptyList()
                            )
                            // Set before the layer is overwritten, so the selectedLayerFlow
                            // collector ignores the processor-free layer and filterModel keeps its
                            // value.
                            isAppliedFlow.value = true
                            projectState.overwriteSelectedLayer(renderedLayer)
                            projectState.squashBranchAndMergeToParent()
                            loadingUseCase.setLoadingForKey(loadingKey, false)
                        }
                    } else {
                        // Zero intensity counts as a rejection: nothing is rendered or squashed.
                        reject()
                    }
                }
            )
        )

    /**
     * Set once the filter was accepted or rejected; slider changes are ignored from then on.
     */
    private val isAppliedFlow = MutableStateFlow(false)

    /**
     * Becomes true only after accept or reject.
     */
    override fun getAcceptVisible(): Flow<Boolean> = isAppliedFlow

    override fun getSliderValue(): StateFlow<SlidePercentage> = sliderValueFlow

    override fun getActionBar(): Flow<ActionBar> = actionBarFlow

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        isActiveFlow.value = true
        // Switched before setupLayer adds its undo step; onCleared calls popUntilReason later.
        projectState.switchReason(SnapshotReason.FILTER)
        setupLayer(filterModel)
        // Uses toolbar index 0 when no use-case data was given.
        analytics.startSubFeature(
            "filter",
            filterItem.key,
            useCaseData?.toolbarIndex ?: 0,
            filterModel.intensity.toInt(),
            null
        )
        scope.launch {
            projectState.selectedLayerFlow.collect { layer ->
                if (!isAppliedFlow.value) {
                    // Adopts the layer's first FilterModel, keeping the current model when the
                    // layer is null or has none; e.g. a layer filter at 0.3 sets the slider to 30.
                    filterModel =
                        layer?.processors?.firstOrNull { it is FilterModel } as? FilterModel
                            ?: filterModel
                    sliderValueFlow.value = filterModel.intensity / 0.01f
                }
            }
        }
    }

    /**
     * Puts a copy of [filterModel] in place of the selected layer's first filter, or appends it
     * when the layer has none.
     */
    private fun setupLayer(filterModel: FilterModel) {
        // Adds the undo step before the layer changes, so the change sits after it.
        projectState.addUndoStepDefaults()

        sliderValueFlow.value = filterModel.intensity / 0.01f
        val layer = selectedLayer
        val existingFilter = layer.processors.filterIsInstance<FilterModel>().firstOrNull()
        val newFilter = filterModel.copy()
        // Each processor equal to the existing filter is swapped for the copy, keeping its
        // position; otherwise the copy goes last.
        val processors = if (existingFilter != null) {
            layer.processors.map { processor ->
                if (processor == existingFilter) {
                    newFilter
                } else {
                    processor
                }
            }
        } else {
            layer.processors + newFilter
        }

        projectState.overwriteSelectedLayer(layer.copy(processors = processors))
    }

    override fun onCleared() {
        isActiveFlow.value = false
        projectState.popUntilReason()
    }

    /**
     * Throws instead of returning null, so accept, reject and setupLayer all fail fast without a
     * layer.
     */
    private val selectedLayer: Layer
        get() = projectState.selectedLayer
            ?: throw IllegalStateException("Can't filter with no selected layer")

    /**
     * Logs a cancel with no diff, drops redo history and blocks further slider edits to the model.
     */
    override fun reject() {
        logEvent(analytics, projectState, filterItem, selectedLayer.uuid, true)
        projectState.discardRedo()
        isAppliedFlow.value = true
    }

    override fun setSliderValue(value: SlidePercentage) {
        // The slider value is stored even after apply; only the model update below is skipped.
        sliderValueFlow.value = value
        if (!isAppliedFlow.value) {
            // A slider value of 75 becomes intensity 0.75.
            val intensityAsShaderIntensity: ShaderIntensity = value * 0.01f
            filterModel = filterModel.copy(intensity = intensityAsShaderIntensity)
            val selectedLayer = projectState.selectedLayer
                ?: throw IllegalStateException("missing selected layer when applying filter")

            // Throws if the layer has no FilterModel; setupLayer puts one there at start.
            val filterProcessor = selectedLayer.processors.filterIsInstance<FilterModel>().first()

            val updatedLayer =
                selectedLayer.copy(processors = selectedLayer.processors
                    .map { processor ->
                        if (processor == filterProcessor) {
                            filterProcessor.copy(intensity = intensityAsShaderIntensity)
                        } else {
                            processor
                        }
                    })

            projectState.overwriteSelectedLayer(updatedLayer)
        }
    }

    /**
     * In a decorated bar the accept and reject buttons are hidden and the given main actions are
     * attached.
     */
    override fun decorateActionBar(
        mode: EditMode,
        actionBar: ActionBar,
        actions: MainActionBarEvents?
    ): ActionBar {
        return actionBar.copy(acceptRejectVisible = false, mainActionBarEvents = actions)
    }


    /**
     * The tool takes part only in Instant mode.
     */
    override fun isActiveFor(mode: EditMode): Boolean {
        return mode == EditMode.Instant
    }

    override fun getValueConfigListener(): (SliderValueConfig) -> Unit = sliderConfigFactory

    override fun isDragging(): StateFlow<Boolean> = isActiveFlow

    override fun onDragStart() {
    }

    override fun onDragEnd() {
    }

    companion object {
        internal fun logEvent(
            analytics: EditorAnalytics,
            projectState: ProjectState?,
            filterItem: FilterItem?,
            layerId: String?,
            isCanceled: Boolean
        ) {
            // A diff is built only for a successful end with a selected layer that has a filter;
            // with key k and intensity 0.6 it is {"k":0.6}, else null.
            val jsonDiff = if (!isCanceled && projectState != null) {
                val layer = projectState.selectedLayer
                if (layer != null) {
                    val filter =
                        layer.processors.filterIsInstance<FilterModel>()
                            .firstOrNull()

                    filter?.let {
                        val intensity = it.intensity

                        val jsonObject = JsonObject().apply {
                            add(filterItem?.key, JsonPrimitive(intensity))
                        }
                        jsonObject.toString()
                    }

                } else {
                    null
                }
            } else {
                null
            }
            // Cancel when the tool was rejected, Success otherwise.
            val result = if (isCanceled) Analytics.Result.Cancel else Analytics.Result.Success
            analytics.endFeature(
                "filter",
                jsonDiff,
                result,
                layerId
            )
        }
    }
}
