package com.dravelin.featureEditor.usecase

import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ProjectStateFacade
import com.dravelin.libZoom.ZoomState
import javax.inject.Inject

class ResizeLayerUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val projectStateFacade: ProjectStateFacade,
    private val zoomState: ZoomState
) {
    init {
        // Constructing this use case reads projectState.snapshotState, so the project state must
        // already be set up.
        val snapshotReason: SnapshotReason = projectState.currentReason
    }

    /**
     * Resizes the selected layer by a drag of its corner at [position], the finger's movement in
     * view pixels: the layer scales about the opposite corner, which stays put, by as much as the
     * drag moves the corner along the diagonal.
     */
    fun resize(position: Quad.Position, distanceX: Float, distanceY: Float) {
        val layer = projectStateFacade.selectedLayer ?: return
        val instructions = layer.properties.layoutInstructions
        val canvasSize = projectState.getCanvasSize()
        // View pixels to canvas pixels: the canvas is shown fitted in the view, then zoomed.
        val shown = projectState.canvasInView
        val toCanvas = canvasSize.width / (shown.width * zoomState.diff.scale)
        val quad = layer.properties.quad
        val opposite = quad.getOppositePoint(position)
        val diagonal = quad.getPointAt(position) - opposite
        val corner = diagonal - Point(distanceX, distanceY).scale(toCanvas)
        val factor = (corner.x * diagonal.x + corner.y * diagonal.y) / (diagonal.x * diagonal.x + diagonal.y * diagonal.y)
        if (!(factor > 0f)) return
        val center = opposite + (instructions.center.multiplyBySize(canvasSize) - opposite).scale(factor)
        val resized = instructions.copy(
            scale = instructions.scale.scale(factor),
            center = center.divideBySize(canvasSize)
        )
        projectStateFacade.overwriteSelectedLayer(
            layer.copy(properties = layer.properties.laidOut(resized, canvasSize)),
            "resize layer"
        )
        projectState.requestRefresh()
    }

    companion object
}
