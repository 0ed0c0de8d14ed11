/*
 * Shrinks everything drawn during cropping so it fits an area inset by margin from the viewport.
 * The factor (w − 2·margin)/w scales each layer quad and the canvas quad about the viewport
 * centre, each layer's layout scale, and each layer centre's distance from Point.center.
 * CropGestureInterceptor reads margin so that it can map touches back with the inverse factor.
 */
package com.dravelin.featureCrop.intercept

import com.dravelin.libIntercept.Interceptor
import com.dravelin.libMaths.Line
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature
import com.dravelin.libState.ProjectState
import com.dravelin.libState.RenderModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CropMarginInterceptor @Inject constructor(
    private val projectState: ProjectState,
    private val activeFeature: ActiveFeature,
    ) : Interceptor<RenderModel> {
    override fun isEnabled() = activeFeature.currentFeature == Feature.CROP

    /**
     * In the viewport's pixels and measured against the width; it must stay below w/2 for the
     * scale to stay positive.
     */
    var margin = 0f

    override fun intercept(input: RenderModel): RenderModel {
        val w = projectState.viewportSize.width
        val h = projectState.viewportSize.height

        val canvasRect = Quad(
            Point(0f, 0f),
            Point(w, 0f),
            Point(w, h),
            Point(0f, h)
        )
        // With w = 1000 and margin = 50 this gives 0.9. A margin of 0 gives 1 and leaves the model
        // unchanged.
        val safeAreaScale = ((w - 2 * margin) / w.toFloat())

        return input.copy(
            layersList = input.layersList.map { layer ->
                val quad = insetQuad(layer.properties.quad, canvasRect, safeAreaScale)

                // Pull the layer centre towards the canvas centre by the same factor
                val centre = layer.properties.layoutInstructions.center
                // A centre already at Point.center stays where it is, since a zero-length line has
                // no direction to shorten along.
                val newCentre = if (centre == Point.center) {
                    Point.center
                } else {
                    val line = Line(Point.center, centre)
                    line.withLength(line.length() * safeAreaScale).end
                }

                layer.copy(
                    properties = layer.properties.copy(
                        quad = quad,
                        layoutInstructions = layer.properties.layoutInstructions.copy(
                            scale = layer.properties.layoutInstructions.scale.scale(
                                safeAreaScale
                            ),
                            center = newCentre
                        )
                    )
                )
            },
            canvasQuad = insetQuad(input.canvasQuad, canvasRect, safeAreaScale)
        )
    }

    /**
     * Scales the quad about the canvas centroid rather than its own. It moves the quad's centroid
     * onto the canvas centroid, scales it there, then moves it back by scale times the offset. For
     * a 1000×800 viewport and scale 0.9, a centroid at (700,400) moves to (500,400), stays there
     * while scaling, then ends at (680,400), which is 500 + 0.9·200.
     */
    private fun insetQuad(
        quad: Quad,
        canvasRect: Quad,
        scale: Float,
    ): Quad {
        return Line(
            quad.centroid(),
            canvasRect.centroid()
        ).vector().let { vector ->
            quad.translate(vector.x, vector.y)
                .scaleFromCentre(scale, scale)
                .translate(-scale * vector.x, -scale * vector.y)
        }
    }

}
