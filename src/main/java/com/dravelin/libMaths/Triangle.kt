/*
 * A three-point polygon with a named base and peak, whose three edges are built once and then
 * cached.
 */
package com.dravelin.libMaths

class Triangle(val baseStart: Point, val baseEnd: Point, val peak: Point) :
    Polygon(baseStart, baseEnd, peak) {
    enum class Vertex {
        BASE_START, BASE_END, PEAK
    }

    val base: Line by lazy { Line(baseStart, baseEnd) }
    val startToPeak: Line by lazy { Line(baseStart, peak) }
    val endToPeak: Line by lazy { Line(baseEnd, peak) }
}
