package com.dravelin.featureBrushes

import com.dravelin.libBrushes.BrushModel
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.scaleByQuad
import com.dravelin.libMaths.toQuad
import com.dravelin.libMaths.unscaleByQuad
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.libZoom.ZoomState
import javax.inject.Inject

class BrushUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val state: BrushState,
    private val zoomState: ZoomState,
    private val uuidProvider: UUIDProvider,
) {
    /**
     * Without a selected layer, the point is returned unchanged. Otherwise it is taken from the view
     * onto the canvas, unscaled by the layer's transformed quad there, then scaled into the layer's
     * own size quad.
     */
    fun mapToLayer(point: Point): Point {
        val selectedLayer = projectState.selectedLayer ?: return point

        val layoutInstructions = selectedLayer.properties.layoutInstructions
        val canvasSize = projectState.getCanvasSize()
        val transformDiff = zoomState.diff

        val layerQuad = layoutInstructions
            .toQuad(canvasSize, transformDiff.scale, transformDiff.offset)

        val textureQuad = selectedLayer.properties.textureSize.toQuad()

        // The view shows the canvas fitted within it: the point is first taken onto the canvas.
        val viewQuad = projectState.canvasInView
        val onCanvas = (point - viewQuad.topLeft).unscaleByQuad(viewQuad).scaleByQuad(projectState.canvasQuad)
        return (onCanvas - layerQuad.topLeft).unscaleByQuad(layerQuad).scaleByQuad(textureQuad)
    }

    /** A length in the view (a brush's size) taken onto the selected layer's texture, at the scale [mapToLayer] takes points. */
    fun mapToLayer(length: Float): Float = mapToLayer(Point(length, 0f)).distanceTo(mapToLayer(Point(0f, 0f)))

    /** Between a stroke's start and its end. */
    private var stroking = false

    /** The tools listening to brush strokes now. */
    private fun listeners(): List<BrushCallbacks> = state.callbacksList.mapNotNull { it.get() }

    /**
     * A brush stroke starts at [point] (view coordinates): the listening tools hear it at the
     * matching point of the selected layer's texture.
     */
    fun onStrokeStart(point: Point) {
        stroking = true
        viewPoint = point
        val onLayer = mapToLayer(point)
        listeners().forEach { it.onBrushDown(onLayer.x, onLayer.y) }
    }

    /** Where the finger is, in view coordinates. */
    private var viewPoint = Point(0f, 0f)

    /** The stroke moves by a distance in view coordinates (a scroll's: the last point less the new one). */
    fun onStrokeMove(distanceX: Float, distanceY: Float) {
        if (!stroking) return
        viewPoint = Point(viewPoint.x - distanceX, viewPoint.y - distanceY)
        val onLayer = mapToLayer(viewPoint)
        listeners().forEach { it.onBrushMove(onLayer.x, onLayer.y) }
    }

    /** The finger is lifted: the stroke ends. */
    fun onStrokeEnd() {
        if (!stroking) return
        stroking = false
        listeners().forEach { it.onBrushUp() }
    }

    fun updateBrushModel(brushUUID: String) {
        val selectedLayer = projectState.selectedLayer ?: return
        val mainLayer = selectedLayer.subLayers.firstOrNull() ?: return
        // With no paths, nothing is written, even when a model already exists.
        if (state.paths.isEmpty()) {
            return
        }
        val existingModel = mainLayer.processors
            .filterIsInstance<BrushModel>()
            .firstOrNull { it.uuid == brushUUID }
        // A model is created only when none with this UUID exists and a first path is available.
        val brushModel = existingModel
            ?: state.paths.firstPath()?.let { path ->
                val textureQuad = selectedLayer.properties.textureSize.toQuad()
                BrushModel(
                    textureQuad, path, shouldCache = false,
                    brushUUID
                )
            }
        // Subtracting and re-adding removes the first equal sub-layer and appends it last. With
        // several sub-layers, this changes their order.
        if (brushModel == null) {
            val newMainLayer = selectedLayer.copy(
                subLayers = selectedLayer.subLayers - mainLayer + mainLayer
            )
            projectState.overwriteSelectedLayer(newMainLayer, "update brush state:$brushUUID")
            projectState.requestRefresh()
            return
        }
        // An existing model always takes the current first path, when one exists.
        val newBrushModel = state.paths.firstPath()?.let {
            brushModel.copy(path = it)
        } ?: brushModel
        // replace the existing brush model, or append the newly created one
        val newProcessors = if (existingModel == null) {
            mainLayer.processors + newBrushModel
        } else {
            mainLayer.processors.map { if (it == existingModel) newBrushModel else it }
        }
        val newMainLayer = selectedLayer.copy(
            subLayers = selectedLayer.subLayers - mainLayer + mainLayer.copy(processors = newProcessors)
        )
        projectState.overwriteSelectedLayer(newMainLayer, "update brush state:$brushUUID")
        projectState.requestRefresh()
    }
}
