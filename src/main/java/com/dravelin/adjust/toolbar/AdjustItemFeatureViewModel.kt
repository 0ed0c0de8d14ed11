package com.dravelin.adjust.toolbar

import com.dravelin.libAdjust.AdjustModel
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.ParentTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One slider of the adjust tool (brightness, contrast, …). Every slider edits the same AdjustModel
 * of the selected layer through the shared parent, [AdjustFeatureViewModel]; a subclass only says
 * how its slider value is read from and written into that model, and the slider's range.
 *
 * @param subFeature the name analytics reports for this slider, e.g. "exposure"
 * @param toolbarIndex the slider's place in the adjust toolbar
 */
abstract class AdjustItemFeatureViewModel(
    val parentUseCase: AdjustFeatureViewModel,
    private val subFeature: String,
    private val toolbarIndex: Int,
) : FeatureViewModel(), SliderTrait, LayerTrait, ParentTrait<AdjustFeatureViewModel> {

    abstract val sliderMin: Float
    abstract val sliderMax: Float

    /** The slider value the model holds. */
    abstract fun readValue(model: AdjustModel): Float

    /** The model with this slider's field set from a slider value. */
    abstract fun writeValue(model: AdjustModel, value: Float): AdjustModel

    /** The selected layer's value, 0 while the layer has no adjust model for the segment. */
    val currentValue: Float
        get() = parentUseCase.currentAdjustModel()?.let(::readValue) ?: 0F

    /**
     * Lazy so the first read happens once the subclass is constructed (and the parent has its
     * initial state).
     */
    private val sliderValueState: MutableStateFlow<Float> by lazy { MutableStateFlow(currentValue) }

    private val sliderConfigAction: (SliderValueConfig) -> Unit = { config ->
        config.valueRange = sliderMin..sliderMax
        config.value = currentValue
    }

    val activeFlow = MutableStateFlow(true)

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        activeFlow.value = true
        scope.launch {
            // Undo, redo or a change of layer moves the slider to the value the layer holds.
            parentUseCase.projectState.selectedLayerFlow.collectLatest {
                sliderValueState.value = currentValue
            }
        }
    }

    override fun onCleared() {
        activeFlow.value = false
    }

    /** Reports the start of the slider edit to analytics, with the value before the drag. */
    fun prepareEdit() {
        val projectState = parentUseCase.projectState
        parentUseCase.analytics.startSubFeature(
            rootFeatureName = "adjust",
            subFeatureName = subFeature,
            numberOfLayers = projectState.currentLayers.size,
            amountBefore = currentValue.toInt(),
            layerId = projectState.selectedLayer?.uuid
        )
    }

    /**
     * A drag is one undo step: the step is taken before the first change, so undo returns to the
     * value before the drag (ProjectState's edits change the current step in place).
     */
    override fun onDragStart() {
        prepareEdit()
        parentUseCase.projectState.addUndoStep()
    }

    override fun setSliderValue(value: Float) {
        val clamped = value.coerceIn(sliderMin, sliderMax)
        if (clamped != currentValue) {
            parentUseCase.updateAdjustModel { writeValue(it, clamped) }
        }
        sliderValueState.value = clamped
    }

    override fun onDragEnd() {
        parentUseCase.analytics.endSubFeature(toolbarIndex.toString(), currentValue.toInt())
    }

    override fun getSliderValue(): StateFlow<Float> = sliderValueState

    override fun isDragging(): StateFlow<Boolean> = activeFlow

    override fun getValueConfigListener(): (SliderValueConfig) -> Unit = sliderConfigAction

    override fun getParentValue(): AdjustFeatureViewModel = parentUseCase
}
