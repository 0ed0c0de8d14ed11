/*
 * Base for one slider-driven adjustment tool, whose subclasses supply the value range, reading and
 * writing of the value, and the final apply step. The slider state is first read when sliderValue
 * is first accessed. After that it follows the parent's project layer updates, except while the
 * parent is accepting state. Slider moves go straight to applySliderValue. Committing applies the
 * adjustment and then squashes the project branch into its parent.
 */
package com.dravelin.adjust.toolbar

import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.ParentTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class AdjustItemUseCase(
    override val parentUseCase: AdjustUseCase,
) : ToolbarItemUseCase(), SliderTrait, LayerTrait, ParentTrait<AdjustUseCase> {
    abstract fun applyAdjustment()
    abstract fun minSliderValue(): Float
    abstract fun maxSliderValue(): Float
    abstract fun readSliderValue(): Float
    abstract fun applySliderValue(value: Float)

    /**
     * Lazy, so readSliderValue runs on first access rather than during base construction, when
     * subclass fields are not yet initialized.
     */
    private val _sliderValue by lazy { MutableStateFlow(readSliderValue()) }

    override val sliderValue: StateFlow<Float>
        get() = _sliderValue

    /**
     * Range and progress are read again on each invocation, so the slider reflects current project
     * values.
     */
    override val sliderConfigBlock: (SliderValueConfig) -> Unit = {
        it.range = minSliderValue()..maxSliderValue()
        it.progress = readSliderValue()
    }

    override val activeState = MutableStateFlow(true)

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        activeState.value = true
        coroutineScope.launch {
            // collectLatest cancels handling of an older update when a newer one arrives.
            parentUseCase.projectState.layerUpdates().collectLatest {
                // Refresh the slider from the project unless a state change is being applied.
                if (!parentUseCase.acceptingState.value) {
                    _sliderValue.value = readSliderValue()
                }
            }
        }
    }

    override fun onCleared() {
        activeState.value = false
    }

    override fun reportSliderValue() {
        val value = readSliderValue()
        // toInt truncates toward zero, so 12.9 is reported as 12.
        parentUseCase.analytics.reportValue(null, value.toInt())
    }

    override fun onSliderValueChanged(progress: Float) {
        applySliderValue(progress)
    }

    override fun commitAdjustment() {
        applyAdjustment()
        parentUseCase.projectState.squashBranchAndMergeToParent()
    }
}
