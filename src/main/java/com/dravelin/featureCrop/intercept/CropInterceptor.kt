/*
 * Rewrites the render model while cropping, so that content is zoomed and shifted by the crop
 * state and drawn inside the crop quad. Only the public enabled flag gates it. Each call reads
 * cropMode, zoom, centreOffset and the base quad from CropState, and takes the canvas quad from
 * CropHelper. In LAYER mode it ignores the incoming model and builds a new one holding only the
 * selected layer. In both canvas modes it keeps the incoming layers and adjusts each of them.
 */
package com.dravelin.featureCrop.intercept

import com.dravelin.common.render.ltview.NavigationModel
import com.dravelin.featureCrop.CropHelper
import com.dravelin.featureCrop.CropState
import com.dravelin.featureCrop.CropState.CropMode
import com.dravelin.libIntercept.Interceptor
import com.dravelin.libMaths.Point
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.RenderModel
import com.dravelin.libState.ResizingMode
import com.dravelin.libUtil.extensions.setContentSize
import com.dravelin.libUtil.extensions.setContentViewportSize
import com.dravelin.libUtil.extensions.setViewportSize
import com.dravelin.libUtil.extensions.toSizeF
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CropInterceptor @Inject constructor(
    private val projectState: ProjectState,
    private val cropState: CropState,
    private val cropHelper: CropHelper,
) : Interceptor<RenderModel> {
    /**
     * Set from outside; isEnabled reports only this flag and never consults the crop state.
     */
    var enabled: Boolean = false

    override fun isEnabled(): Boolean = enabled

    override fun intercept(input: RenderModel): RenderModel {
        val result = when (cropState.cropMode) {
            CropMode.LAYER -> {
                // Throws IllegalStateException when nothing is selected; LAYER replaces all
                // layers with this one.
                val layer =
                    checkNotNull(projectState.selectedLayer) { "Crop cannot be activated when there is no selected layer" }

                //we generate the layoutInstructions by hand
                val procProperties = layer.properties
                // The source and target sizes are both the canvas size, so applyResizing maps the
                // texture size through ASPECT_FIT against the canvas alone to get the layer's
                // model size.
                val basisChanger = BasisChanger(
                    projectState.getCanvasSize(),
                    projectState.getCanvasSize(),
                    ResizingMode.ASPECT_FIT
                )
                val modelSize = basisChanger.applyResizing(layer.properties.textureSize.toSizeF())
                val centre = Point.center + cropState.centreOffset
                // Zoom is used for both axes, so the layer's aspect ratio is kept. The centre is
                // Point.center moved by the crop offset.
                val layoutInstructions = LayoutInstructions(
                    Point(cropState.zoom, cropState.zoom),
                    centre,
                    modelSize
                )
                // Order is reset to 0 and blending to defaults, and both layout slots get the same
                // instructions. Texture size, source and lock state carry over from the selected
                // layer.
                val newLayer = layer.copy(
                    properties = LayerProperties(
                        order = 0,
                        quad = cropState.requireBaseQuad(),
                        layoutInstructions = layoutInstructions,
                        layoutInstructions2 = layoutInstructions,
                        blendingInstructions = BlendingInstructions(),
                        textureSize = procProperties.textureSize,
                        source = procProperties.source,
                        isLocked = procProperties.isLocked,
                    )
                )
                // The navigation model is rebuilt from the canvas size and texture size, and the
                // input's navigation is not used.
                val navigationModel = NavigationModel()
                    .setViewportSize(projectState.getCanvasSize())
                    .setContentSize(procProperties.textureSize)
                    .setContentViewportSize(projectState.getCanvasSize())
                RenderModel(
                    layersList = listOf(newLayer),
                    canvasQuad = cropHelper.computeCropQuad(),
                    canvasSize = projectState.getCanvasSize(),
                    navigationModel = navigationModel
                )
            }
            // Zooms each layer about Point.center, because the new centre is Point.center +
            // (centre − Point.center)·zoom + offset. For example, zoom 2 moves a layer sitting 0.1
            // right of Point.center to 0.2 right of it, and then the offset is added; zoom 1
            // leaves only the offset. Every layer's quad becomes the base quad.
            CropMode.CANVAS, CropMode.CANVAS_SINGLE_LAYER -> {
                input.copy(
                    layersList = input.layersList.map { layer ->
                        val scale = layer.properties.layoutInstructions.scale.scale(cropState.zoom)
                        val zoomCorrection = layer.properties.layoutInstructions.center.minus(Point.center)
                            .scale(cropState.zoom - 1f)
                        layer.copy(
                            properties = layer.properties.copy(
                                quad = cropState.requireBaseQuad(),
                                layoutInstructions = layer.properties.layoutInstructions.copy(
                                    scale = scale,
                                    center = layer.properties.layoutInstructions.center +
                                            cropState.centreOffset + zoomCorrection
                                )
                            )
                        )
                    },
                    canvasQuad = cropHelper.computeCropQuad()
                )
            }
        }
        return result
    }
}
