package com.dravelin.adjust.toolbar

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

abstract class AdjustItemFeatureViewModel(val parentUseCase: AdjustFeatureViewModel) :
    FeatureViewModel(),
    SliderTrait,
    LayerTrait,
    ParentTrait {

    abstract val sliderValue: Float
    abstract fun prepareEdit()

    abstract val sliderMin: Float
    abstract val sliderMax: Float

    /**
     * Lazy so the abstract sliderValue is first read after the subclass has finished constructing,
     * not during base-class initialization.
     */
    private val sliderValueState: MutableStateFlow<Float> by lazy { MutableStateFlow(sliderValue) }

    abstract fun setSliderValueIntern(value: Float)

    /**
     * Reads sliderMin, sliderMax and sliderValue each time it runs, so every config gets the
     * current values.
     */
    private val sliderConfigAction: (SliderValueConfig) -> Unit = { config ->
        config.valueRange = sliderMin..sliderMax
        config.value = sliderValue
    }

    val activeFlow = MutableStateFlow(true)

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        activeFlow.value = true
        scope.launch {
            // Refresh the slider whenever the selected layer changes, unless the parent is busy.
            parentUseCase.projectState.selectedLayerFlow.collectLatest {
                if (!parentUseCase.isBusy.value) {
                    sliderValueState.value = sliderValue
                }
            }
        }
    }

    override fun onCleared() {
        activeFlow.value = false
    }

    override fun onDragStart() {
        // toInt() truncates toward zero, so 0.7 is logged as 0 and -1.5 as -1.
        parentUseCase.analytics.logValue(null, sliderValue.toInt())
    }

    override fun setSliderValue(value: Float) {
        setSliderValueIntern(value)
    }

    override fun onDragEnd() {
        // The edit is prepared before the undo step is added.
        prepareEdit()
        parentUseCase.projectState.addUndoStep()
    }

    override fun getSliderValue(): StateFlow<Float> {
        return sliderValueState
    }

    override fun getIsDragging(): StateFlow<Boolean> {
        return activeFlow
    }

    override fun getValueConfigListener(): ((SliderValueConfig) -> Unit) {
        return sliderConfigAction
    }

    override fun getParentValue(): Any {
        return parentUseCase
    }
}
