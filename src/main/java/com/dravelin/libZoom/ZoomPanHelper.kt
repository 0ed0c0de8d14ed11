package com.dravelin.libZoom

import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libMaths.fitWithin
import com.dravelin.libMaths.scaleByQuad
import com.dravelin.libMaths.scaleUniformly
import com.dravelin.libMaths.unscaleByQuad
import kotlin.math.max
import timber.log.Timber

/**
 * A class to compute quad parameters based on [canvasSize] and [viewPortSize].
 * - Fits canvas in the viewport, to get initial quad, without translation, in compute coordinates.
 * - Compute quad transformations in unscaled space, to enable direct
 * multiplication between sizes and points.
 */
class ZoomPanHelper(
    canvas: Quad,
    viewport: Quad
) {
    private val canvasSize = canvas
    private val viewPortSize = viewport
    /**
     * Computed once; every derived quad starts from this fitted quad.
     */
    val initialCanvasQuad = canvas.fitWithin(viewport)

    /**
     * Computes the offset to use so that the canvas sides stick to the viewport sides, on the
     * offset axis.
     * We can use this offset as a limit for both positive and negative values.
     * The offset is unscaled using [viewPortSize], meaning it can be directly multiplied by the
     * corresponding viewport size to be exactly as the actual canvas quad.
     */
    fun computeOffset(scale: Float): Point {
        // At scale 1 or below the canvas fits the viewport, so there is no room to pan.
        if (scale <= 1) return Point.zero

        return try {
            initialCanvasQuad
                .scaleUniformly(scale)
        } catch (exception: IllegalArgumentException) {
            // Logs this helper's sizes, then rethrows so callers still get the exception.
            Timber.tag("ZoomPanHelper").e("zoomError when scale($scale):\n$this")
            throw exception
        }
            .run {
                // Excess size per axis, floored at 0 where the scaled canvas is still smaller than
                // the viewport.
                Point(
                    x = max(0f, width - viewPortSize.width),
                    y = max(0f, height - viewPortSize.height)
                )
            }
            .unscaleByQuad(viewPortSize)
            .divide(2f)
    }

    /**
     * The offset is scaled back to viewport units before translating.
     */
    fun quadForDiff(diff: ZoomDiff): Quad =
        quad(diff.scale, diff.offset)

    /**
     * Offset is in unscaled units, expected directly from a [ZoomDiff]'s offset.
     */
    private fun quad(scale: Float, offset: Point): Quad =
        initialCanvasQuad
            .scaleUniformly(scale)
            .translateBy(offset.scaleByQuad(viewPortSize))

    override fun toString(): String {
        return "ZoomPanHelper(canvasSize=$canvasSize, " +
                "viewPortSize=$viewPortSize, " +
                "initialCanvasQuad=$initialCanvasQuad)"
    }
}
