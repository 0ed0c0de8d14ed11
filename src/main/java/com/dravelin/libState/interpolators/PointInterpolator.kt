package com.dravelin.libState.interpolators

import com.dravelin.libMaths.Line
import com.dravelin.libMaths.Point

/**
 * A class responsible of interpolating a 2D point between two points [start, end].
 * */
class PointInterpolator(start: Point, end: Point) {
    private val line = Line(start, end)
    private val length = line.length()

    /**
     * Get the point that's located at @fraction, between two points passed on the constructor:
     * when @fraction == 0 the [start] point will be returned, when @fraction == 1 then [end]
     * point will be returned.
     * */
    fun pointAt(fraction: Float): Point {
        // When start equals end the line has zero length and no direction to scale along, so end
        // is returned for every fraction.
        return if (length == 0f) line.end else line.withLength(length * fraction).end
    }
}
