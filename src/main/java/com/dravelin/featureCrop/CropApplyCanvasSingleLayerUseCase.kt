package com.dravelin.featureCrop

import android.util.Size
import com.dravelin.libMaths.Quad
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.toSize
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ResizingMode
import com.dravelin.libUtil.extensions.toSizeF
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.round

class CropApplyCanvasSingleLayerUseCase @Inject constructor(
    private val cropState: CropState,
    private val cropHelper: CropHelper,
    private val projectState: ProjectState,
    private val renderEngine: PLRenderEngine,
    private val textureManager: TextureManager,
    private val cropProcessorProvider: Provider<CropProcessor>,
) {

    private object EmptyCallback : () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * Crops every layer of a single-layer project to the crop box, and the canvas with them, on
     * the render thread; [onComplete] runs once the project is updated.
     */
    fun applyCrop(onComplete: () -> Unit = EmptyCallback) {
        val contentQuad = cropHelper.computeCropQuad()
        val cropQuad = cropState.requireCurrentQuad()
        val size = cropHelper.computeCropSize(contentQuad, cropQuad)
        // Screen pixels per canvas pixel of the content as it is shown.
        val scale = contentQuad.width / projectState.getCanvasSize().width
        CoroutineScope(renderEngine.dispatcher).launch {
            ApplyCropBlock(this@CropApplyCanvasSingleLayerUseCase, size, scale, contentQuad, cropQuad, onComplete).execute()
        }
    }

    private suspend fun updateProjectState(
        size: Size,
        scale: Float,
        sourceQuad: Quad,
        targetQuad: Quad
    ) {
        // The layers are sized and placed on the new canvas, [size]; canvasSize takes it only after
        // all layers are rebuilt below.
        val basisChanger = BasisChanger(size, size, ResizingMode.ASPECT_FIT)

        val cropLayers = projectState.currentLayers.map { layer ->
            val textureWrapper = textureManager.loadTexture(layer.textureUuid)
            // The layer's vertical scale relative to the crop scale. For example, scale.y 2 with
            // scale 4 gives 0.5.
            val originalScale = layer.properties.layoutInstructions.scale.y * (1f / scale)
            val scaledSourceQuad = cropHelper.scaleQuadToContent(sourceQuad, originalScale, targetQuad)
            // Each layer gets a fresh processor, disposed whether renderCrop returns or throws. The
            // texture takes the new canvas's size from the crop's nearest whole pixel, pixel for pixel.
            val texture = cropProcessorProvider.get().let { processor ->
                try {
                    processor.renderCrop(textureWrapper, Quad.fromSize(size).translateBy(scaledSourceQuad.topLeft.map(::round)))
                } finally {
                    processor.dispose()
                }
            }
            val textureUuid = textureManager.computeTextureKey(texture, textureWrapper.transform)
            val modelSize = basisChanger.applyResizing(texture.toSize().toSizeF())
            val instructions = layer.properties.layoutInstructions.copy(modelSize = modelSize)

            layer.copy(
                textureUuid = textureUuid,
                properties = layer.properties.copy(
                    layoutInstructions = instructions,
                    quad = instructions.toQuad(size),
                    textureSize = texture.toSize()
                )
            )
        }
        // Copies keep their uuid, so the selection is found again by uuid. It is null when nothing
        // is selected.
        val selectedCropLayer = cropLayers.find { cropLayer -> cropLayer.uuid == projectState.selectedLayer?.uuid }
        // The undo step is added while canvasSize and layers still hold their pre-crop values.
        projectState.addUndoStep()
        projectState.setCanvasSize(size)
        projectState.replaceLayers(cropLayers, newSelectedLayer = selectedCropLayer)
    }

    private class ApplyCropBlock(
        private val useCase: CropApplyCanvasSingleLayerUseCase,
        private val size: Size,
        private val scale: Float,
        private val sourceQuad: Quad,
        private val targetQuad: Quad,
        private val onComplete: () -> Unit
    ) {

        /**
         * onComplete runs only if updateProjectState returns without throwing.
         */
        suspend fun execute() {
            with(useCase) {
                updateProjectState(size, scale, sourceQuad, targetQuad)
                onComplete()
            }
        }
    }
}
