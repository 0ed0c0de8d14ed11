package com.dravelin.adjust.toolbar

import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

class TintFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    val useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase) {

    private val minValue = -100f
    private val maxValue = 100f
    override fun getTrackConfigListener(): (SliderTrackConfig.() -> Unit) = TintSliderTrackConfig

    override fun prepareEdit() {
        // The initial value is truncated to an Int, so 12.7 is reported as 12.
        parentUseCase.editorAnalytics.startSubFeature(
            parentFeatureId = "adjust",
            subFeatureId = "tint",
            toolbarIndex = useCaseData.toolbarIndex,
            initialValue = sliderValue.toInt(),
            segmentationType = parentUseCase.currentUiState().segmentation?.label
        )
    }

    /**
     * The slider shows the stored tint times 100, so the -100..100 slider maps to a stored -1..1.
     * For example, a stored 0.25 reads as 25, and a slider value of -40 stores -0.4.
     */
    override fun getSliderValue(): Float = (parentUseCase.currentAdjustModel()?.tint ?: 0f) / 0.01f // Scales the stored tint to the slider range
        set(value) {
            // Setting the value the slider already shows sends no model update.
            if (value != sliderValue) {
                parentUseCase.updateAdjustModel {
                    it.copy( //this function copies the object, doing nothing but changing the value of tint
                        tint = value * 0.01f
                    )
                }
            }
        }

    override val sliderMax: Float get() = maxValue

    override val sliderMin: Float get() = minValue
}
