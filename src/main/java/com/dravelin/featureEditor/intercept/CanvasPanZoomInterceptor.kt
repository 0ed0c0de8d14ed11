/*
 * Render-chain step that applies the current zoom difference, a scale plus an offset, to every
 * layer, the canvas quad and the navigation model. Each layer's two layout instructions are zoomed
 * the same way. Its quad is then rebuilt from the zoomed first instruction against the canvas
 * size, so the quad and the instructions agree.
 */
package com.dravelin.featureEditor.intercept

import androidx.compose.runtime.internal.StabilityInferred
import com.dravelin.libIntercept.Interceptor
import com.dravelin.libMaths.scaleByQuad
import com.dravelin.libMaths.scaleUniformly
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.RenderModel
import com.dravelin.libZoom.ZoomState
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CanvasPanZoomInterceptor @Inject constructor(
    private val projectState: ProjectState,
    private val zoomState: ZoomState
) : Interceptor<RenderModel> {

    /**
     * When this returns false the chain skips this step, and the model passes through unchanged.
     */
    override fun isEnabled(): Boolean {
        return zoomState.isTransformed()
    }

    override fun intercept(input: RenderModel): RenderModel {
        return input.copy(
            layersList = input.layersList.map {
                val zoomAppliedLayoutInstruction =
                    it.properties.layoutInstructions.zoomWithOffset(zoomState.diff.scale, zoomState.diff.offset)
                // The quad is derived from the zoomed instruction rather than zoomed on its own,
                // so it matches the layout the layer now carries.
                val newQuad = zoomAppliedLayoutInstruction.toQuad(projectState.getCanvasSize())
                it.copy(
                    properties = it.properties.copy(
                        quad = newQuad,
                        layoutInstructions = zoomAppliedLayoutInstruction,
                        layoutInstructions2 = it.properties.layoutInstructions2.zoomWithOffset(zoomState.diff.scale, zoomState.diff.offset)
                    )
                )
            },
            canvasQuad = input.canvasQuad.scaleUniformly(zoomState.diff.scale)
                .translateBy(zoomState.diff.offset.scaleByQuad(projectState.previewQuad)),
            navigationModel = input.navigationModel.let { navigationModel ->
                // Zoom around the center of the visible area, then pan by the offset in canvas units
                val visibleRect = navigationModel.getVisibleRect()
                // For example, an offset x of 0.1 on a 1000-wide canvas translates the view by
                // 100.
                navigationModel.scaleAround(zoomState.diff.scale, visibleRect.centerX(), visibleRect.centerY())
                    .translate(zoomState.diff.offset.x * projectState.getCanvasSize().width, zoomState.diff.offset.y * projectState.getCanvasSize().height)
            }
        )
    }

}
