/*
 * Multiplies the selected layer's layout scale by each pinch step's factor, lays the layer out
 * again against the canvas size, writes it back under the "pinch layer" label and then asks for a
 * redraw.
 */
package com.dravelin.featureEditor.usecase

import com.dravelin.libMaths.Point
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ProjectStateFacade

/**
 * Scales the selected layer with a two-finger pinch, around the layer's own centre.
 */
class PinchBoundingBoxUseCase(
    private val projectState: ProjectState,
    private val projectStateFacade: ProjectStateFacade,
) {
    fun scale(scaleFactor: Float) {
        val layer = projectStateFacade.selectedLayer ?: return
        if (layer.properties.isLocked) return
        val instructions = layer.properties.layoutInstructions
        // Factors compound across Scale events: two steps of 1.1 take a scale of 1.0 to 1.21. Both
        // axes get the same factor, so the layer keeps its aspect.
        val scaled = instructions.copy(
            scale = Point(instructions.scale.x * scaleFactor, instructions.scale.y * scaleFactor)
        )
        projectStateFacade.overwriteSelectedLayer(
            layer.copy(properties = layer.properties.laidOut(scaled, projectState.getCanvasSize())),
            "pinch layer"
        )
        projectState.requestRefresh()
    }
}
