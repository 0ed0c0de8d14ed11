package com.dravelin.featureCrop

import android.util.Size
import android.util.SizeF
import com.dravelin.libMaths.Point
import com.dravelin.libState.ProjectState
import javax.inject.Inject

class CropApplyCanvasUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val cropState: CropState,
    private val cropHelper: CropHelper
) {

    /**
     * A shared callback whose invocation does nothing.
     */
    private object EmptyCallback : () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * Makes the crop box the new canvas: the canvas takes the box's size in pixels and every layer
     * keeps its place on the picture, so what lay outside the box is cut away and what the box
     * adds past the old canvas stays empty.
     */
    fun applyCrop(onComplete: () -> Unit = EmptyCallback) {
        val contentQuad = cropHelper.computeCropQuad()
        val cropQuad = cropState.requireCurrentQuad()
        val oldSize = projectState.getCanvasSize()
        val newSize = cropHelper.computeCropSize(contentQuad, cropQuad)
        // The box centre as a fraction of the old canvas, and the new canvas size in old ones.
        val boxCentre = Point(
            (cropQuad.centroid().x - contentQuad.topLeft.x) / contentQuad.width,
            (cropQuad.centroid().y - contentQuad.topLeft.y) / contentQuad.height
        )
        val ratioX = oldSize.width.toFloat() / newSize.width
        val ratioY = oldSize.height.toFloat() / newSize.height
        val layers = projectState.currentLayers.map { layer ->
            val instructions = layer.properties.layoutInstructions
            val moved = instructions.copy(
                center = Point(
                    (instructions.center.x - boxCentre.x) * ratioX + 0.5f,
                    (instructions.center.y - boxCentre.y) * ratioY + 0.5f
                ),
                modelSize = SizeF(instructions.modelSize.width * ratioX, instructions.modelSize.height * ratioY)
            )
            layer.copy(
                properties = layer.properties.copy(
                    layoutInstructions = moved,
                    quad = moved.toQuad(newSize)
                )
            )
        }
        val selected = layers.find { it.uuid == projectState.selectedLayer?.uuid }
        // The undo step is added while canvasSize and layers still hold their pre-crop values.
        projectState.addUndoStep()
        projectState.setCanvasSize(Size(newSize.width, newSize.height))
        projectState.replaceLayers(layers, "crop canvas", selected)
        onComplete()
    }
}
