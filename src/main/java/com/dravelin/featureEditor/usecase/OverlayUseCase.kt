package com.dravelin.featureEditor.usecase

import com.dravelin.featureCrop.CropState
import com.dravelin.featureEditor.intercept.InterceptedProjectState
import com.dravelin.featureEditor.intercept.RenderModelFlow
import com.dravelin.featureEditor.touch.TouchEventsMapper
import com.dravelin.featureEditor.uimodel.OverlayUiModel
import com.dravelin.featureFaceSwitch.intro.usecases.OverlayFacesUseCase
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libMaths.scaleByQuad
import com.dravelin.libMaths.unscaleByQuad
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libZoom.ZoomState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * What is drawn over the canvas for the active feature: the crop box, the layer menu around the
 * selected layer, or the faces to choose from, each in the overlay's pixels, which are the view's.
 */
class OverlayUseCase(
    private val projectState: ProjectState,
    private val interceptedProjectState: InterceptedProjectState,
    private val activeFeature: ActiveFeature,
    private val touchEventsMapper: TouchEventsMapper,
    private val overlayFacesUseCase: OverlayFacesUseCase,
    private val cropState: CropState,
    private val zoomState: ZoomState,
) {

    /** Recomputed with every rendered model, so the overlay follows moves and zooms. */
    fun overlayUiModels(): Flow<OverlayUiModel> =
        RenderModelFlow(projectState.renderModelFlow, interceptedProjectState).map {
            val layer = projectState.selectedLayer
            when (activeFeature.currentFeature) {
                Feature.LAYER -> if (layer == null) OverlayUiModel.None else {
                    val layers = projectState.currentLayers
                    val index = layers.indexOf(layer)
                    OverlayUiModel.LayerOption(
                        quad = inView(layer),
                        canMoveForward = index < layers.lastIndex,
                        canMoveBackward = index > 0
                    )
                }
                Feature.SELECTABLE_FACES -> {
                    val faces = overlayFacesUseCase.faces
                    if (layer == null || faces == null) OverlayUiModel.None else {
                        val shown = inView(layer)
                        val quadOf = { face: com.dravelin.libFaceDetection.usecase.Face ->
                            faceQuad(shown, layer.properties.textureSize, face.boundingBox.faceBoundingBox)
                        }
                        OverlayUiModel.SelectableFaces(
                            selectedQuad = overlayFacesUseCase.selectedFace?.let(quadOf),
                            highlightAnimationKey = overlayFacesUseCase.startTime,
                            allQuads = faces.map(quadOf),
                            animateFaceSwappedKey = overlayFacesUseCase.endTime
                        )
                    }
                }
                // The box as the crop tool shows it (the view's pixels; the ratio's animation moves it).
                Feature.CROP -> cropState.baseQuad?.let { OverlayUiModel.Crop(it) } ?: OverlayUiModel.None
                else -> OverlayUiModel.None
            }
        }

    /**
     * The layer as the view shows it: its quad zoomed and panned on the canvas, then taken from the
     * canvas onto the view, where the canvas shows fitted and centred (as TouchEventsMapper takes
     * a touch the other way).
     */
    private fun inView(layer: Layer): Quad {
        val view = projectState.canvasInView
        val quad = layer.properties.layoutInstructions.toQuad(projectState.getCanvasSize(), zoomState.diff.scale, zoomState.diff.offset)
        val onView = { point: Point -> view.topLeft + point.unscaleByQuad(projectState.canvasQuad).scaleByQuad(view) }
        return Quad(onView(quad.topLeft), onView(quad.topRight), onView(quad.bottomRight), onView(quad.bottomLeft))
    }

    /** A face's box, given in the layer's texture pixels, placed on the layer's quad. */
    private fun faceQuad(layerQuad: Quad, textureSize: android.util.Size, box: android.graphics.Rect): Quad {
        fun at(x: Int, y: Int): Point {
            val u = x.toFloat() / textureSize.width
            val v = y.toFloat() / textureSize.height
            val top = Point(
                layerQuad.topLeft.x + (layerQuad.topRight.x - layerQuad.topLeft.x) * u,
                layerQuad.topLeft.y + (layerQuad.topRight.y - layerQuad.topLeft.y) * u
            )
            val bottom = Point(
                layerQuad.bottomLeft.x + (layerQuad.bottomRight.x - layerQuad.bottomLeft.x) * u,
                layerQuad.bottomLeft.y + (layerQuad.bottomRight.y - layerQuad.bottomLeft.y) * u
            )
            return Point(top.x + (bottom.x - top.x) * v, top.y + (bottom.y - top.y) * v)
        }
        return Quad(at(box.left, box.top), at(box.right, box.top), at(box.right, box.bottom), at(box.left, box.bottom))
    }
}
