package com.dravelin.featureCrop

import javax.inject.Inject

/**
 * Bundles the crop state with the layer, canvas and single-layer apply use cases.
 */
class CropApplyUseCase @Inject constructor(
    private val cropState: CropState,
    private val layerUseCase: CropApplyLayerUseCase,
    private val canvasUseCase: CropApplyCanvasUseCase,
    private val canvasSingleLayerUseCase: CropApplyCanvasSingleLayerUseCase
) {
    /** Applies the crop the way the current crop mode needs; [onDone] runs when it is applied. */
    fun applyCrop(onDone: () -> Unit) {
        when (cropState.cropMode) {
            CropState.CropMode.LAYER -> layerUseCase.applyCrop(onDone)
            CropState.CropMode.CANVAS -> canvasUseCase.applyCrop(onDone)
            CropState.CropMode.CANVAS_SINGLE_LAYER -> canvasSingleLayerUseCase.applyCrop(onDone)
        }
    }
}
