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
)
