/*
 * Supplies a ProjectStateBinder that creates the uncrop layer and, whenever the selected layer is
 * overwritten, maps its layout back into UncropState. If the layer's x scale equals state.zoom,
 * the layer center is clamped into the crop's fit inset by half the layer size. If the scale
 * differs, the state takes the layer's center and scale only when the crop fit contains the whole
 * layer quad. Otherwise the state is left unchanged.
 */
package com.dravelin.featureUncrop

import com.dravelin.libMaths.Point
import com.dravelin.libMaths.fitWithin
import com.dravelin.libMaths.insetBy
import com.dravelin.libMaths.scaleToSizeOf
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ProjectStateFacade
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

class UncropLayerInteractionUseCase @Inject constructor(
    private val projectState: ProjectState,
    val projectStateFacade: ProjectStateFacade,
    private val state: UncropState,
    private val layerProvider: UncropLayerProvider
) {
    /**
     * The second argument of overwriteSelectedLayer is ignored, and only the x scale is read as
     * the zoom.
     */
    val binder = ProjectStateFacade.ProjectStateBinder(
        { layerProvider.createUncropLayer() },
        overwriteSelectedLayer = { layer, _ ->
            val fit = state.cropQuad.fitWithin(projectState.getPreviewQuad())
            val originalLayer = layer.properties.layoutInstructions
            val layerQuad = originalLayer.toQuad(projectState.getCanvasSize())
            val scale = originalLayer.scale.x

            if (scale == state.zoom) {
                // Zoom is unchanged: keep the layer center inside the area the crop allows.
                val tentativeQuad = fit
                    .insetBy(
                        layerQuad.width / 2f,
                        layerQuad.height / 2f
                    )
                    .scaleToSizeOf(projectState.getPreviewQuad())

                // Calculate bounds
                val tentativeMin = tentativeQuad.topLeft
                val tentativeMax = tentativeQuad.bottomRight

                // The min and max order the corners so coerceIn gets a valid range even when the
                // inset turns the quad inside out; coerceIn throws when its minimum exceeds its
                // maximum.
                val minX = min(tentativeMin.x, tentativeMax.x)
                val minY = min(tentativeMin.y, tentativeMax.y)
                val maxX = max(tentativeMin.x, tentativeMax.x)
                val maxY = max(tentativeMin.y, tentativeMax.y)

                // Update state with constrained center and original zoom
                // Constrain the current center to the bounds
                val currentCenter = originalLayer.center
                // Example: with x bounds 0.3 to 0.7, a center x of 0.9 becomes 0.7 and 0.5 stays
                // 0.5.
                val constrainedCenter = Point(
                    currentCenter.x.coerceIn(minX, maxX),
                    currentCenter.y.coerceIn(minY, maxY)
                )

                // Convert to crop-relative coordinates
                state.center = constrainedCenter - Point.center
                // In this branch the value already equals state.zoom.
                state.zoom = originalLayer.scale.x

            } else if (fit.containsPolygon(layerQuad)) {
                // Zoom changed: the new layout is accepted only when the whole layer quad lies
                // inside the fit.
                state.center = originalLayer.center - Point.center
                state.zoom = originalLayer.scale.x
            }
        }
    )
}
