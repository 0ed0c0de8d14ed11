package com.dravelin.featureCrop

import com.dravelin.libMaths.Line
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libMaths.Triangle
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.extensions.dpToPx
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.sign

/**
 * Implements resize operations for the crop quad.
 * Supports 3 types of resize operations:
 *  - Free - each corner is resized independently along the x and y axes
 *  - Fixed - user drags a corner, both axes are scaled proportionally along the diagonal
 *  - None - no resize
 */
class CropResizeUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val cropState: CropState
) {
    /**
     * A Fixed movement with no position is the default until a drag picks a corner.
     */
    var movementType: MovementType = MovementType.Fixed(Quad.Position.NONE)

    /**
     * A drag starts at [point], on the crop box's edge (the touch mapper found it there, so the last
     * case is the edge from bottomLeft): a corner within [EDGE_RADIUS] is dragged, else the edge.
     * Free without an aspect ratio, Fixed with one.
     */
    fun startResize(point: Point) {
        val quad = cropState.requireBaseQuad()
        val corner = quad.findPositionNear(point, EDGE_RADIUS)
        val position = if (corner != Quad.Position.NONE) corner else when (quad.findNearEdge(point, EDGE_RADIUS)?.start) {
            quad.topLeft -> Quad.Position.TOP
            quad.topRight -> Quad.Position.RIGHT
            quad.bottomRight -> Quad.Position.BOTTOM
            else -> Quad.Position.LEFT
        }
        movementType = if (cropState.aspectRatio == 0f) MovementType.Free(position) else MovementType.Fixed(position)
    }

    /**
     * Moves the dragged corner or edge by a scroll's distances (the last point minus the new one):
     * the box, which accept crops to, takes the adjustment.
     */
    fun resize(distanceX: Float, distanceY: Float) {
        val quad = cropState.requireBaseQuad()
        val adjustment = movementType.computeAdjustment(-distanceX, -distanceY, quad)
        val resized = quad.scaleFromCentre(adjustment.scale.x, adjustment.scale.y).translateBy(adjustment.centreOffset)
        cropState.baseQuad = resized
        cropState.currentQuad = resized
        projectState.requestRefresh()
    }

    data class Adjustment(val scale: Point, val centreOffset: Point)

    /**
     * Represents the types of resize [Adjustment]s that can be applied by CropResizeUseCase
     */
    abstract class MovementType(val position: Quad.Position) {

        abstract fun computeAdjustment(dx: Float, dy: Float, quad: Quad): Adjustment

        /**
         * Completely free resize - each corner can be dragged to any position on x and y axes
         */
        internal class Free(position: Quad.Position) : MovementType(position) {
            override fun computeAdjustment(dx: Float, dy: Float, quad: Quad): Adjustment {
                val resizingPoint = quad.getPointAt(position)
                val oppositePoint = quad.getOppositePoint(position)
                // Per-axis signs of the vector from the dragged corner to the opposite one, so
                // movement toward the opposite corner shrinks the quad.
                val signs = Line(resizingPoint, oppositePoint).vector().map { sign(it) }

                val coercedDx: Float
                val coercedDy: Float
                val newWidth = quad.width - (signs.x * dx)
                val newHeight = quad.height - (signs.y * dy)
                // If the new width would not exceed MIN_SIZE, dx is limited to the width above
                // MIN_SIZE, keeping its sign.
                if (newWidth > MIN_SIZE) {
                    coercedDx = dx
                } else {
                    val coercedWidth = quad.width - MIN_SIZE
                    coercedDx = coercedWidth * sign(dx)
                }
                if (newHeight > MIN_SIZE) {
                    coercedDy = dy
                } else {
                    val coercedHeight = quad.height - MIN_SIZE
                    coercedDy = coercedHeight * sign(dy)
                }
                // Scale is new size over old size. The offset is half the movement because the
                // opposite corner stays put, e.g. width 400 grown by 40 gives 1.1 and offset 20.
                return Adjustment(
                    Point(
                        x = (quad.width - (signs.x * (coercedDx))) / quad.width,
                        y = (quad.height - (signs.y * (coercedDy))) / quad.height
                    ),
                    Point(
                        x = signs.x.absoluteValue * (coercedDx / 2f),
                        y = signs.y.absoluteValue * (coercedDy / 2f)
                    )
                )
            }
        }

        /**
         * Aspect bound resize - scale is locked to the diagonal which originates in the opposite
         * corner of the dragged corner.
         */
        internal open class Fixed(position: Quad.Position) : MovementType(position) {
            final override fun computeAdjustment(dx: Float, dy: Float, quad: Quad): Adjustment {
                val resizingPoint = quad.getPointAt(position)
                val oppositePoint = quad.getOppositePoint(position)
                // The third point is where the drag would move the dragged corner.
                val triangle = Triangle(resizingPoint, oppositePoint, Point(resizingPoint.x + dx, resizingPoint.y + dy))
                val peak = triangle.peak
                val base = triangle.base
                val direction = base.vector()

                // Drop a perpendicular from the peak onto the base line
                val factor = ((peak.x - base.start.x) * direction.y - (peak.y - base.start.y) * direction.x) /
                    (direction.y.pow(2) + direction.x.pow(2))
                val foot = Point(peak.x - direction.y * factor, factor * direction.x + peak.y)

                val interpolatedPoint = Line(peak, foot).end
                val newDiagonal = Line(oppositePoint, interpolatedPoint)
                // Ratio of the diagonal projected onto the drag to the original diagonal.
                var scale = newDiagonal.length() / triangle.base.length()

                // Crop can not be smaller than 64
                if (quad.width * scale < MIN_SIZE) {
                    scale = MIN_SIZE / quad.width
                }
                if (quad.height * scale < MIN_SIZE) {
                    scale = MIN_SIZE / quad.height
                }
                // The diagonal is re-lengthened to the clamped scale. The centre offset is half
                // the dragged corner's movement.
                val adjustedDiagonal = newDiagonal.withLength(triangle.base.length() * scale)
                val offset = Line(resizingPoint, adjustedDiagonal.end).vector()

                return Adjustment(
                    Point(scale, scale),
                    Point(offset.x / 2f, offset.y / 2f)
                )
            }
        }

        object None : MovementType(Quad.Position.NONE) {
            override fun computeAdjustment(dx: Float, dy: Float, quad: Quad): Adjustment {
                return Adjustment(Point(1f, 1f), Point(0f, 0f))
            }
        }

    }

    companion object {
        /**
         * 64dp expressed in pixels.
         */
        private val MIN_SIZE = dpToPx(64)

        /** The touch mapper's reach for the crop box's edges, 48dp in pixels. */
        private val EDGE_RADIUS = dpToPx(48f)
    }
}
