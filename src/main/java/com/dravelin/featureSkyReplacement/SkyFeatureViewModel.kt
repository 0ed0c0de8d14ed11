/*
 * Drives the sky replacement tool for the selected layer by keeping one SkyReplacementModel in
 * that layer's processors and mapping its shift to a slider from -100 to 100. onInitialState has
 * to run first: it adds or updates the model, then starts a collector that refreshes the slider
 * whenever the selected layer changes. setSliderValue writes the shift back into the layer, and
 * onDragStart adds one undo step per drag. Accept, reject, undo and redo go through the use cases.
 * acceptedState is the shared flag that stops slider edits once the tool has been accepted or
 * rejected.
 */
package com.dravelin.featureSkyReplacement

import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.libSkyReplacement.SkyReplacementModel
import com.dravelin.libState.BranchingHistory
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterState
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.SubButtonTrait
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class SkyFeatureViewModel(
    private val skyReplacementUseCase: SkyReplacementUseCase,
    private val skyBrushUseCase: LayerBrushUseCase,
    private val projectState: ProjectState,
    private val skyReplacementState: SkyReplacementState,
    private val skyUiItem: SkyUiItem
) :
    FeatureViewModel(), LayerTrait, AcceptRejectTrait, SliderTrait, SubButtonTrait,
    BeforeAfterTrait, UndoRedoTrait {

    /**
     * Throws when there is no selected layer, so the slider's reads and writes below fail in that
     * case rather than act on nothing.
     */
    fun requireSelectedLayer(): Layer {
        return projectState.getSelectedLayer()
            ?: throw IllegalStateException("Can't replace sky with no selected layer")
    }

    /**
     * The before/after compare is always enabled, and no comparison callback is supplied.
     */
    private val beforeAfterFlow = flowOf(BeforeAfterState(enabled = true, bottomPadding = null))
    private val titleRes = R.string.sky_brush_button
    override fun getTitleRes() = titleRes
    override fun getOnComparisonChanged(): ((Boolean) -> Unit)? = null
    override fun getStateFlow(): Flow<BeforeAfterState> = beforeAfterFlow

    override fun reject() {
        // While the brush is active, reject skips the analytics report and discardRedo and only
        // sets the accepted flag.
        if (!skyBrushUseCase.isBrushing()) {
            skyReplacementUseCase.reportAnalytics(skyUiItem, true)
            skyReplacementUseCase.projectState.discardRedo()
        }
            acceptedState.value = true

    }

    /**
     * The sub-button toggles the brush on or off each time it is clicked.
     */
    private val subButtonOnClick: () -> Unit = { skyBrushUseCase.toggleBrushState() }
    override fun getLabel(): String = "sky_brush_button"

    override fun getIconRes(): Int = R.drawable.ic_sky_brush_remove

    override fun getActionBar(): Flow<ActionBar> = actionBarFlow

    override fun getUndoRedoEnabled(): Flow<UndoRedoEnabled> = undoRedoState

    /**
     * The undo and redo buttons are enabled from the history's movement state, and the brush use
     * case is told after each step.
     */
    private val undoRedoState =
        projectState.movementState.map { state: BranchingHistory.MovementState ->
            UndoRedoEnabled(
                visible = true,
                undo = state.earlierItemAvailable,
                redo = state.laterItemAvailable,
                onUndoClick = {
                    projectState.undo()
                    skyBrushUseCase.onUndoRedo()
                },
                onRedoClick = {
                    projectState.redo()
                    skyBrushUseCase.onUndoRedo()
                }
            )
        }

    /**
     * The action bar never changes after it is built; only its accept callback starts async work,
     * in the view model's scope.
     */
    private val actionBarFlow = MutableStateFlow<ActionBar>(
        ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = true,
            rejectEnabled = true,
            titleRes = R.string.sky_title,
            onReject = ::reject,
            onAccept = {
                scope.launch {
                    // The flag is set only when accept returns true, so a failed accept leaves the
                    // tool open for more edits.
                    if (skyReplacementUseCase.accept(skyUiItem)) {
                        acceptedState.value = true
                    }
                }
            },
        )
    )

    /**
     * Starts false and becomes true on a successful accept or on any reject. After that,
     * setSliderValue ignores input, and the same flow is returned by getAcceptVisible.
     */
    private val acceptedState = MutableStateFlow(false)

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {

        // The first sky chosen opens the tool (history branch, brush, analytics); choosing
        // another sky only swaps the model below.
        skyReplacementUseCase.activate()

        // The last sky model in the processors is the one edited, and a new one starts at opacity
        // 1, feather 0.5, shift 0 and haze 0.
        val selectedLayer = skyReplacementUseCase.selectedLayer
        val existingModel =
            selectedLayer.processors.filterIsInstance<SkyReplacementModel>().lastOrNull()

        val model = (existingModel ?: SkyReplacementModel(
            skyAssetId = skyUiItem.assetPath,
            isOverlaySky = skyUiItem.isLarge,
            opacity = 1f,
            feather = 0.5f,
            shift = 0f,
            haze = 0f,
            ambient = skyUiItem.colorTemperature,
            brushState = SkyReplacementModel.DEFAULT_BRUSH_STATE,
            uuid = UUID.randomUUID().toString(),
            shouldCache = true
        ))
            // The chosen sky's asset, overlay flag and tone (its colorTemperature, the model's
            // ambient) always follow the item; the shift and brush state carry over.
            .copy(
                skyAssetId = skyUiItem.assetPath,
                isOverlaySky = skyUiItem.isLarge,
                ambient = skyUiItem.colorTemperature
            )

        // Processors are matched by equality, so any processor equal to the existing model is
        // replaced. Otherwise the new model is appended at the end, which keeps it the last sky
        // model.
        val processors = if (existingModel != null) {
            selectedLayer.processors.map { p ->
                if (p == existingModel) {
                    model
                } else p
            }
        } else {
            selectedLayer.processors + model
        }

        skyReplacementUseCase.projectState.overwriteSelectedLayer(
            selectedLayer.copy(processors = processors),
            "update selected sky"
        )

        // Each new selected layer, including ones produced by undo and redo, recomputes the slider
        // from the current layer. collectLatest drops a recompute that is overtaken by a newer
        // emission.
        scope.launch {
            projectState.selectedLayerFlow.filterNotNull().collectLatest {
                sliderValueFlow.value = skyAmountPercent(this@SkyFeatureViewModel)
            }
        }
            // Records the chosen item's name as the selected sky once the layer has been updated.
            skyReplacementState.selectedItemId = skyUiItem.name

    }

    override fun getSliderValue(): MutableStateFlow<Float> = sliderValueFlow
    /**
     * Lazy so that reading the selected layer waits until the slider is first used rather than
     * running during construction.
     */
    private val sliderValueFlow: MutableStateFlow<Float> by lazy {
        MutableStateFlow(skyAmountPercent(this))
    }
    /**
     * The range -100..100 matches a model shift of -1..1.
     */
    private val sliderConfig: (SliderValueConfig) -> Unit = {
        it.valueRange = -100f..100f
        it.value = sliderValueFlow.value
    }

    override fun setSliderValue(value: Float) {
        if (!acceptedState.value) {
            sliderValueFlow.value = value
            // Example: a slider value of 50 gives a shift of 0.5, and -100 gives -1.
            val shift = sliderValueFlow.value * 0.01f

            val selectedLayer = requireSelectedLayer()
            val existingModel = selectedLayer.processors
                .filterIsInstance<SkyReplacementModel>().lastOrNull() ?: return
            val model = existingModel.copy(shift = shift)
            val processors = selectedLayer.processors.map { p ->
                if (p == existingModel) {
                    model
                } else p
            }
            // No undo step here; onDragStart took one for the whole drag.
            projectState.overwriteSelectedLayer(selectedLayer.copy(processors = processors), "updateShift")
        }
    }

    /**
     * One undo step per drag, taken before the first change so undo returns to the shift before
     * the drag (ProjectState's edits change the current step in place).
     */
    override fun onDragStart() {
        projectState.addUndoStep("shift sky")
    }

    override fun getValueConfigListener(): (SliderValueConfig) -> Unit = sliderConfig
    /**
     * sliderVisible is never changed in this class, so this flow always reports true.
     */
    override fun isDragging(): StateFlow<Boolean> = sliderVisible

    private val sliderVisible = MutableStateFlow(true)

    override fun onDragEnd() {
    }
    override fun getOnClick(): () -> Unit = subButtonOnClick

    override fun getAcceptVisible(): Flow<Boolean> = acceptedState

    companion object {
        // The slider shows the model's shift in percent.
        private fun skyAmountPercent(viewModel: SkyFeatureViewModel): Float {
            val selectedLayer = viewModel.requireSelectedLayer()
            // Reads the first sky model, while the edits above use the last one. A layer without
            // one reads as 0.
            val skyReplacementModel = selectedLayer.processors.filterIsInstance<SkyReplacementModel>()
                .firstOrNull()
            val shift = skyReplacementModel?.shift ?: 0f
            // Example: a shift of 0.25 gives 25 on the slider.
            return shift / 0.01f
        }
    }
}
