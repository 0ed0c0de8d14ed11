package com.dravelin.libFocus.margins

import com.dravelin.libIntercept.Interceptor
import com.dravelin.libMaths.Point
import com.dravelin.libState.Layer
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.RenderModel
import javax.inject.Inject

/**
 * intercepts a RenderModel and alters render model so
 * it match the context the margins exists in:
 * - add margins quads and canvas size fitted to it.
 * - reposition actor layers based on the center of the canvas being changed
 */
internal class MarginsInterceptor @Inject constructor(
    private val helper: MarginsHelper,
    private val state: MarginsState
) : Interceptor<RenderModel> {


    override fun isEnabled(): Boolean = state.hasMargins()


    /**
     * Also replaces canvasQuad with the margin-fitted canvas.
     */
    override fun intercept(input: RenderModel): RenderModel {

        val canvasWithMargins = helper.getCanvasWithMargins()
        val (scale, offset) = helper.scaleAndOffsetFor(canvasWithMargins)

        return input.copy(
            layersList = input.layersList.map { layer: Layer ->
                val current = layer.properties.layoutInstructions
                val centerRelativeToCanvas = current.center
                // This scales each layer's distance from the center by scale. Example: scale 0.8
                // and center x 0.75 give a compensation of 0.25 * 0.2 = 0.05, so the new x is 0.70
                // + offset, which equals 0.5 + 0.25 * 0.8.
                val compensationForScaleAtPoint = centerRelativeToCanvas.minus(
                    // note: RenderModel center is one, this line assume canvas is one as well
                    Point.center
                ).scale(
                    1.0f - scale
                )
                val newCenter = current.center.plus(offset).minus(
                    // add offset to recenter and scale for the scale we see
                    compensationForScaleAtPoint
                )

                // expect canvas to be one
                val newScale = current.scale.scale(scale)
                // Only scale and center change. Size, rotation and flips are copied.
                val newLayout = LayoutInstructions(
                    scale = newScale,
                    center = newCenter,
                    modelSize = current.modelSize,
                    rotationInDegrees = current.rotationInDegrees,
                    flipHorizontally = current.flipHorizontally,
                    flipVertically = current.flipVertically
                )
                layer.copy(
                    properties = layer.properties.copy(
                        layoutInstructions = newLayout
                    )
                )
            },
            canvasQuad = canvasWithMargins
        )
    }
}
