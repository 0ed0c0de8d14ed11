/*
 * Turns a pinch factor into a new ZoomDiff for the current one. init builds a single ZoomPanHelper
 * and shares it between a constrained zoomer and a bounce zoomer. zoom reads scale limits,
 * exponents, the viewport and quads from the bounce zoomer. Only Bounce mode returns a result: the
 * factor is raised to a power, dampened when the scale leaves [minScale, maxScale], and the new
 * offset is taken from how far the zoomed canvas centroid has moved.
 */
package com.dravelin.libZoom

import com.dravelin.libMaths.Line
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libMaths.fitWithin
import com.dravelin.libMaths.normalizeTo
import com.dravelin.libMaths.scaleAroundFocus
import com.dravelin.libMaths.unscaleByQuad
import kotlin.math.pow

/**
 * Facade which zooms, taking into account the [ZoomMode] and the current [ZoomDiff].
 */
class Zoomer(
    canvas: Quad,
    viewport: Quad,
    minScale: Float,
    maxScale: Float,
    bounceAnimationDuration: Float,
    dampenAnimationDuration: Float,
) {
    private val constrainedZoomer: ZoomerConstrained
    private val bounceZoomer: ZoomerBounce

    /**
     * Because both zoomers share one helper, their quads derive from the same fitted initial
     * canvas.
     */
    init {
        val panHelper = ZoomPanHelper(canvas, viewport)
        constrainedZoomer = ZoomerConstrained(canvas, viewport, panHelper)
        bounceZoomer = ZoomerBounce(
            viewport,
            minScale,
            maxScale,
            panHelper,
            bounceAnimationDuration,
            dampenAnimationDuration
        )
    }

    /**
     * @param factor factor by which to zoom (i.e. 1.3 or 0.7 relative to last zoom)
     * @param focus point around which to zoom (i.e. pinch midpoint or view center)
     */
    fun zoom(
        current: ZoomDiff,
        focus: Point,
        factor: Float,
        mode: ZoomMode
    ): ZoomDiff {
        // Callers must pass Bounce, because the Abrupt branch always ends in an exception.
        return when (mode) {
            is ZoomMode.Abrupt -> {
                // Abrupt zooming is not supported.
                constrainedZoomer.quadProvider.quadForDiff(current)
                throw NullPointerException()
            }
            is ZoomMode.Bounce -> {
                val constraint = mode.constraint
                // For example, factor 1.2 with exponent 2 gives 1.44, while exponent 1 leaves 1.2
                // unchanged.
                var scaleFactor = factor.pow(bounceZoomer.bounceAnimationDuration)
                val newScale = current.scale * scaleFactor
                val coercedScale = newScale.coerceIn(bounceZoomer.minScale, bounceZoomer.maxScale)
                val isZoomingIn = scaleFactor > 1
                var shouldDampen = false
                // Example: scale 4, maxScale 5, scaleFactor 1.5 gives newScale 6 and coerced 5.
                // With exponent 1, the factor becomes 0.5·(5/6)+1 ≈ 1.417, so the scale is ≈ 5.67.
                // The overshoot shrinks but is not clamped.
                if (isZoomingIn && newScale > coercedScale) {
                    // Dampen zooming in beyond the maximum scale.
                    scaleFactor = (scaleFactor - 1) *
                            (coercedScale / newScale).pow(bounceZoomer.dampenAnimationDuration) + 1
                } else if (!isZoomingIn && newScale < coercedScale) {
                    // Dampen zooming out below the minimum scale.
                    scaleFactor = (scaleFactor - 1) *
                            (newScale / coercedScale).pow(bounceZoomer.dampenAnimationDuration) + 1
                } else if (!isZoomingIn) {
                    // The constraint is normalized to the zoomed quad and moved to its top-left.
                    // Dampening is requested when the viewport fit of that quad contains it.
                    if (constraint != null) {
                        val focusedQuad = bounceZoomer.quadProvider.quadForDiff(current)
                            .scaleAroundFocus(scaleFactor, focus)
                        val constrainedQuad = constraint.normalizeTo(focusedQuad)
                            .translateBy(focusedQuad.topLeft)
                        shouldDampen = constrainedQuad.fitWithin(bounceZoomer.viewport)
                            .containsPolygon(constrainedQuad)
                    }
                    // When newScale is in range the ratio is 1, so scaleFactor stays the same. The
                    // ratio only exceeds 1 when newScale is still above maxScale.
                    if (shouldDampen) {
                        scaleFactor = (scaleFactor - 1) *
                                (newScale / coercedScale).pow(bounceZoomer.dampenAnimationDuration) + 1
                    }
                }
                val scale = current.scale * scaleFactor
                val zoomedQuad = bounceZoomer.quadProvider.quadForDiff(current)
                    .scaleAroundFocus(scaleFactor, focus)
                // The centroid shift is unscaled by the viewport, matching the units of
                // ZoomDiff.offset, where (0, 0) means the fitted initial position.
                val offset = Line(bounceZoomer.quadProvider.initialCanvasQuad.centroid(), zoomedQuad.centroid())
                    .vector()
                    .unscaleByQuad(bounceZoomer.viewport)
                ZoomDiff(scale, offset)
            }
        }
    }
}
