/*
 * Crops the selected layer's image to the crop box on the render thread, then fits the layer's
 * size and position to the cropped image. applyCrop reads the layer and the box on the calling
 * thread and hands them to ApplyLayerBlock, which runs on the render engine's dispatcher. There it
 * renders the cropped texture, stores it under a new key, resizes the layer's model to it and
 * shifts its centre by the box's offset. The layer captured in applyCrop is the one written back,
 * and onComplete runs on the render dispatcher after that write.
 */
package com.dravelin.featureCrop

import android.util.Size
import com.dravelin.libMaths.Line
import com.dravelin.libMaths.Quad
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.Layer
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ResizingMode
import com.dravelin.libUtil.extensions.toSizeF
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CropApplyLayerUseCase @Inject constructor(
    private val cropState: CropState,
    private val cropHelper: CropHelper,
    private val projectState: ProjectState,
    private val renderEngine: PLRenderEngine,
    private val textureManager: TextureManager,
    private val cropProcessorProvider: Provider<CropProcessor>
) {

    /**
     * A shared do-nothing default, so callers that need no completion signal pass nothing.
     */
    private object EmptyCallback : () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * Crops the selected layer's image to the crop box on the render thread; [onComplete] runs
     * once the layer is replaced.
     */
    fun applyCrop(onComplete: () -> Unit = EmptyCallback) {
        // Throws IllegalStateException when no layer is selected, before any work is queued.
        val layer = checkNotNull(projectState.selectedLayer) { "Can't crop without a selected layer" }
        val cropQuad = cropState.requireCurrentQuad()
        // The launched job is not kept, so callers learn it finished only through onComplete.
        CoroutineScope(renderEngine.dispatcher).launch {
            ApplyLayerBlock(this@CropApplyLayerUseCase, layer.textureUuid, cropQuad, layer, onComplete).execute()
        }
    }

    private class ApplyLayerBlock(
        private val useCase: CropApplyLayerUseCase,
        private val textureName: String,
        private val cropQuad: Quad,
        private val layer: Layer,
        private val onComplete: () -> Unit
    ) {

        suspend fun execute() {
            with(useCase) {
                val canvasQuad = cropHelper.computeCropQuad()
                // Each crop takes a fresh processor from the provider, disposed right after
                // rendering.
                val processor = cropProcessorProvider.get()
                val textureWrapper = textureManager.loadTexture(this@ApplyLayerBlock.textureName)

                // Scaling by the inverse of the zoom undoes the on-screen zoom when mapping the
                // box onto the texture.
                val sourceQuad = cropHelper.scaleQuadToContent(canvasQuad, 1f / cropState.zoom, cropQuad)
                val texture = processor.renderCrop(textureWrapper, sourceQuad)
                processor.dispose()
                val textureUuid = textureManager.computeTextureKey(texture, textureWrapper.transform)

                val modelSize = Size(texture.width, texture.height)
                val canvasSize = projectState.getCanvasSize()

                val zoom = cropState.zoom

                val instructions = layer.properties.layoutInstructions
                // Both sizes below go through the same fit of the old texture to the canvas, so
                // the cropped texture keeps the layout scale of the whole one.
                val basisChanger = BasisChanger(layer.properties.textureSize, canvasSize, ResizingMode.ASPECT_FIT)
                val sizeF = basisChanger.applyResizing(modelSize.toSizeF())
                val canvasF = basisChanger.applyResizing(layer.properties.textureSize.toSizeF())
                // Moves the layer center by the crop offset, mapped from crop space into layout space.
                val translationLine = Line(canvasQuad.centroid(), cropQuad.centroid())
                // Worked example, assuming component-wise maths: a 40-pixel offset at zoom 2 with
                // scale 1 gives 20; a 200-pixel-wide texture makes that 0.1; a fitted width of
                // 1000 turns it into 100.
                val scaledTranslation = translationLine.vector().divide(zoom)
                val finalTranslation = scaledTranslation.multiply(instructions.scale)
                val normalizedTranslation = finalTranslation.divideBySize(layer.properties.textureSize)
                val translation = normalizedTranslation.multiplyBySizeF(canvasF)

                val newLayoutInstructions = instructions.copy(
                    modelSize = sizeF,
                    center = instructions.center.plus(translation)
                )

                val quad = newLayoutInstructions.toQuad(canvasSize)

                // The write uses the layer captured when applyCrop was called, so changes made to
                // it since then are replaced.
                projectState.overwriteSelectedLayer(
                    layer.copy(
                        textureUuid = textureUuid,
                        properties = layer.properties.copy(
                            textureSize = modelSize,
                            layoutInstructions = newLayoutInstructions,
                            quad = quad
                        )
                    )
                )
                onComplete()
            }
        }
    }
}
