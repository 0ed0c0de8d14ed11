/*
 * Holds a closed ring of points where the last point joins back to the first. It answers centroid,
 * point and polygon containment, the first edge near a point, and matrix transforms.
 */
package com.dravelin.libMaths

import com.dravelin.common.render.gpu.Matrix4f

/**
 * A fixed collection of points
 */
open class Polygon(vararg val points: Point) {

    /**
     * Shoelace centroid, e.g. unit square (0,0),(1,0),(1,1),(0,1): sum 2 gives area 1 and x total
     * 3, so x = 3/6 = 0.5. Zero-area or empty input divides by zero.
     */
    fun centroid(): Point {
        var sum: Double = 0.0
        val mutablePoint = MutablePoint()

        points.forEachIndexed { index, point ->

            val x1 = point.x
            val y1 = point.y

            // Wraps the last point back to the first so the closing edge is included.
            val i = if (index == points.lastIndex) 0 else index + 1

            val x2 = points[i].x
            val y2 = points[i].y

            val a = x1 * y2 - x2 * y1
            sum += a
            mutablePoint.x += (x1 + x2) * a
            mutablePoint.y += (y1 + y2) * a
        }
        sum /= 2.0
        mutablePoint.x /= (6 * sum).toFloat()
        mutablePoint.y /= (6 * sum).toFloat()
        return mutablePoint.toPoint()
    }

    /**
     * @param point The point to check
     * @return Whether the point is inside the polygon
     */
    fun contains(point: Point): Boolean {

        // Ray casting: each edge crossing a horizontal ray to the right of the point flips the
        // flag, so an odd count means inside.
        var oddNodes = false
        var j = points.lastIndex

        for (i in points.indices) {

            val pi = points[i]
            val pj = points[j]

            // A horizontal edge fails the straddle test first, so the short-circuit prevents
            // division by a zero y-difference.
            if (pi.y > point.y != pj.y > point.y && point.x < (pj.x - pi.x) * (point.y - pi.y) / (pj.y - pi.y) + pi.x) {
                oddNodes = !oddNodes
            }

            j = i
        }

        return oddNodes

    }

    /**
     * Only vertices are tested, not edges crossing this polygon's boundary.
     */
    fun containsPolygon(polygon: Polygon): Boolean {
        return polygon.points.all {
            contains(it)
        }
    }


    /**
     * Returns the first edge in ring order whose infinite line lies within tolerance, otherwise
     * null.
     */
    fun findNearEdge(point: Point, tolerance: Float): Line? {

        points.forEachIndexed { index, pi ->

            val pj = if (index == points.lastIndex) points[0] else points[index + 1]

            val line = Line(pi, pj)

            val polygon = Polygon(line.start, line.end, point)

            // Twice the triangle's area over the base gives the height, e.g. edge (0,0)-(4,0),
            // point (2,1): 2*2/4 = 1. A zero-length edge gives NaN, which never passes.
            val closestDistance = 2 * Math.abs(
                polygon.points.mapIndexed { i, p1 ->
                    val p2 = polygon.points[(i + 1) % (polygon.points.size)]
                    (p1.x * p2.y - p2.x * p1.y).toDouble()
                }.sum() / 2.0
            ) / line.length().toDouble()

            if (closestDistance <= tolerance)
                return line
        }

        return null
    }

    /**
     * Always returns a plain Polygon, even when called on a subclass.
     */
    fun transform(matrix: Matrix4f): Polygon {
        return Polygon(
            *points
                .map {
                    it.transform(matrix)
                }
                .toTypedArray()
        )
    }
}
