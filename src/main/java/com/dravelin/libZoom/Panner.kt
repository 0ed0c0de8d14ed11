package com.dravelin.libZoom

import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libMaths.unscaleByQuad
import kotlin.math.abs

/**
 * Creates panned transformations, based on delta position.
 *
 * This class does not maintain internal state. Instead, a [ZoomDiff] is fed in, for
 * which a new offset is returned. Panning is dampened on each axis where the
 * resulting offset is out of bounds.
 */
class Panner(canvas: Quad, private val viewport: Quad) {
    private val zoomPanHelper = ZoomPanHelper(canvas, viewport)

    fun move(current: ZoomDiff, diffX: Float, diffY: Float): Point {
        // Converts the screen delta to viewport-unscaled units so it adds directly to
        // ZoomDiff.offset.
        val unscaledPoint = Point(diffX, diffY)
            .unscaleByQuad(viewport)

        val centerOffset = current.offset + unscaledPoint
        val canvasCenterOffset = zoomPanHelper.computeOffset(current.scale)
        // A positive component means the new offset's magnitude exceeds the pan limit on that
        // axis.
        val overflowVector = centerOffset.map { abs(it) } - canvasCenterOffset

        // Halves the delta on an overflowing axis, e.g. 0.1 becomes 0.05; each axis is judged
        // independently.
        fun coerceToAxis(position: Float, overflow: Float): Float =
            if (overflow > 0) position / 2 // Invalid, add dampening effect.
            else position // All good.

        return Point(
            x = current.offset.x + coerceToAxis(unscaledPoint.x, overflowVector.x),
            y = current.offset.y + coerceToAxis(unscaledPoint.y, overflowVector.y)
        )
    }
}
