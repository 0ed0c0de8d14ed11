/*
 * A four-cornered polygon whose corners are named and stored in the order top-left, top-right,
 * bottom-right, bottom-left, with equality and hashing over those corners. Every transformation
 * returns a new Quad and leaves the receiver unchanged. The Position enum labels the four corners
 * and four edge midpoints. findPositionNear maps a touch point to a corner Position, and
 * getPointAt and getOppositePoint turn a Position into its point or the point across from it.
 */
package com.dravelin.libMaths

import android.util.Size
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class Quad(
    val topLeft: Point,
    val topRight: Point,
    val bottomRight: Point,
    val bottomLeft: Point
) :
    Polygon(topLeft, topRight, bottomRight, bottomLeft) {
    /*
        Order of points:
        topLeft     ▁▁▁▁▁▁▁▁▁▁▁▁▁▁▁▁   topRight
                   ･               ☐ } bottomRight
        bottomLeft   ▔▔▔▔▔▔▔▔▔▔▔▔▔▔
     */

    companion object {
        /**
         * Builds an axis-aligned quad with its top-left at the origin; a 100x50 Size gives corners
         * (0,0), (100,0), (100,50), (0,50).
         */
        fun fromSize(size: Size) = Quad(
            Point(0F, 0F),
            Point(size.width, 0F),
            Point(size.width, size.height),
            Point(0F, size.height)
        )
    }


    /**
     * Measured along the top and left edges only, so a rotated quad still reports its side
     * lengths, but a non-rectangular one ignores its bottom and right edges; recomputed on each
     * access.
     */
    val width: Float get() = Line(topRight, topLeft).length()
    val height: Float get() = Line(bottomLeft, topLeft).length()


    /**
     * Corners must match position by position, so the same four points listed from a different
     * starting corner are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Quad) return false

        if (topLeft != other.topLeft) return false
        if (topRight != other.topRight) return false
        if (bottomRight != other.bottomRight) return false
        if (bottomLeft != other.bottomLeft) return false

        return true
    }

    /**
     * Combines the corners in the same order equals compares them, so equal quads hash equally.
     */
    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        return result
    }

    override fun toString(): String {
        return "Quad(topLeft=$topLeft, topRight=$topRight, bottomRight=$bottomRight, bottomLeft=$bottomLeft)"
    }

    constructor(width: Number, height: Number) : this(
        Point(0F, 0F),
        Point(width, 0F),
        Point(width, height),
        Point(0F, height)
    )

    fun withCorners(
        topLeft: Point,
        topRight: Point,
        bottomRight: Point,
        bottomLeft: Point
    ): Quad {
        return Quad(topLeft, topRight, bottomRight, bottomLeft)
    }

    fun translate(byA: Float, byB: Float) = translateBy(Point(byA, byB))

    fun translateBy(offset: Point): Quad {
        return withCorners(
            topLeft + offset,
            topRight + offset,
            bottomRight + offset,
            bottomLeft + offset
        )
    }

    /**
     * Offsets run along the x and y axes, not along the quad's edges. For example, width 100,
     * height 50, scaleA 1.2, scaleB 2 give offsetA 10 and offsetB 25, so topLeft moves by
     * (-10,-25) and bottomRight by (+10,+25). A scale below 1 gives negative offsets and pulls the
     * corners inward.
     */
    fun scaleFromCentre(scaleA: Float, scaleB: Float): Quad {
        val verticalBorder = height * scaleB
        val verticalDelta = verticalBorder - height
        val horizontalBorder = width * scaleA
        val horizontalDelta = horizontalBorder - width
        val offsetA = horizontalDelta / 2.0F
        val offsetB = verticalDelta / 2.0F

        return Quad(
            topLeft.translate(-offsetA, -offsetB),
            topRight.translate(offsetA, -offsetB),
            bottomRight.translate(offsetA, offsetB),
            bottomLeft.translate(-offsetA, offsetB)
        )
    }

    /**
     * Floors the top and left sides and ceils the bottom and right, so an axis-aligned result
     * encloses the original. For example, topLeft (1.7,2.2) becomes (1,2) and bottomRight
     * (9.1,5.5) becomes (10,6).
     */
    fun roundOutward(): Quad {
        return Quad(
            Point(floor(topLeft.x), floor(topLeft.y)),
            Point(ceil(topRight.x), floor(topRight.y)),
            Point(ceil(bottomRight.x), ceil(bottomRight.y)),
            Point(floor(bottomLeft.x), ceil(bottomLeft.y)),
        )
    }

    fun rotateAround(center: Point, angle: Float): Quad {
        return withCorners(
            topLeft.rotateAround(center, angle),
            topRight.rotateAround(center, angle),
            bottomRight.rotateAround(center, angle),
            bottomLeft.rotateAround(center, angle)
        )
    }

    /**
     * findPositionNear only returns NONE or a corner; the edge values are produced only by callers
     * and consumed by getPointAt and getOppositePoint.
     */
    enum class Position {
        NONE, TOP_LEFT, TOP, TOP_RIGHT, RIGHT, BOTTOM_RIGHT, BOTTOM, BOTTOM_LEFT, LEFT
    }

    /**
     * Corners are tested in stored order and the first within the radius wins, so overlapping
     * radii favour topLeft. Squared distances are compared with a strict less-than, so corner
     * (0,0), point (3,4) and radius 5 give 25 < 25, which is false, and the result is NONE.
     */
    fun findPositionNear(point: Point, radiusInPixels: Float): Position {
        val pointFromSecondary = listOf(topLeft, topRight, bottomRight, bottomLeft).firstOrNull {
            (it.x - point.x).pow(2) + (it.y - point.y).pow(2) < radiusInPixels.pow(2)
        }
        // If corners coincide, as in a zero-size quad, the earliest matching branch wins. A null
        // match falls through to NONE.
        return when (pointFromSecondary) {
            topLeft -> Position.TOP_LEFT
            topRight -> Position.TOP_RIGHT
            bottomRight -> Position.BOTTOM_RIGHT
            bottomLeft -> Position.BOTTOM_LEFT
            else -> Position.NONE
        }
    }

    /**
     * Each midpoint is computed on first access and then cached for this instance.
     */
    val topCentre by lazy { Line(topLeft, topRight).midpoint() }
    val bottomCentre by lazy { Line(bottomLeft, bottomRight).midpoint() }
    val leftCentre by lazy { Line(topLeft, bottomLeft).midpoint() }
    val rightCentre by lazy { Line(topRight, bottomRight).midpoint() }


    /**
     * NONE has no opposite and throws IllegalStateException through error().
     */
    fun getOppositePoint(position: Position): Point {
        return when (position) {
            Position.NONE -> error("Illegal state: trying resize on Position None")
            Position.TOP_LEFT -> bottomRight
            Position.TOP -> bottomCentre
            Position.TOP_RIGHT -> bottomLeft
            Position.RIGHT -> leftCentre
            Position.BOTTOM_RIGHT -> topLeft
            Position.BOTTOM -> topCentre
            Position.BOTTOM_LEFT -> topRight
            Position.LEFT -> rightCentre
        }
    }

    fun getPointAt(position: Position): Point {
        return when (position) {
            Position.NONE -> error("Illegal state: trying resize on Position None")
            Position.TOP_LEFT -> topLeft
            Position.TOP -> topCentre
            Position.TOP_RIGHT -> topRight
            Position.RIGHT -> rightCentre
            Position.BOTTOM_RIGHT -> bottomRight
            Position.BOTTOM -> bottomCentre
            Position.BOTTOM_LEFT -> bottomLeft
            Position.LEFT -> leftCentre
        }
    }

    /**
     * Takes the inner bound per corner and per axis, which gives the overlap of axis-aligned
     * quads. For example, (0,0)-(10,10) and (5,5)-(20,20) give (5,5), (10,5), (10,10), (5,10).
     * Disjoint inputs yield crossed corners, such as topLeft.x greater than topRight.x, and no
     * empty result is signalled.
     */
    fun intersect(other: Quad): Quad {
        val intersectingTopLeft =
            Point(max(topLeft.x, other.topLeft.x), max(topLeft.y, other.topLeft.y))
        val intersectingTopRight =
            Point(min(topRight.x, other.topRight.x), max(topRight.y, other.topRight.y))
        val intersectingBottomRight =
            Point(min(bottomRight.x, other.bottomRight.x), min(bottomRight.y, other.bottomRight.y))
        val intersectingBottomLeft =
            Point(max(bottomLeft.x, other.bottomLeft.x), min(bottomLeft.y, other.bottomLeft.y))
        return withCorners(
            intersectingTopLeft,
            intersectingTopRight,
            intersectingBottomRight,
            intersectingBottomLeft
        )
    }
}
