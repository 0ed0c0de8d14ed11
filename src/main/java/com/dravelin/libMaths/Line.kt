/*
 * Represents a segment between two points and derives from them a direction vector, an angle in
 * degrees, the midpoint, the length, resized copies and a point's perpendicular distance from the
 * infinite line through the segment. Length and resizing rely on Point.distanceTo, Point.scale and
 * the Point plus and minus operators.
 */
package com.dravelin.libMaths

data class Line(
    val start: Point,
    val end: Point
) {

    data class Equation(val a: Float, val b: Float, val c: Float)

    enum class Direction {
        CLOCKWISE, ANTICLOCKWISE
    }

    fun vector(): Point {
        return end - start
    }

    fun angle(direction: Direction): Float {

        val dX = end.x - start.x
        val dY = end.y - start.y

        return when {
            // A zero-length line also lands here and yields 270.
            dX == 0f -> {
                if ((dY > 0f && direction == Direction.ANTICLOCKWISE) || (dY < 0f && direction == Direction.CLOCKWISE)) 90f
                else 270f
            }
            dY == 0f -> {
                if (dX > 0f) 0f
                else 180f
            }
            else ->
                when (direction) {
                    // atan2 gives -180..180 here, so lines pointing below the x axis give negative
                    // angles, e.g. dX=-1, dY=-1 gives -135.
                    Direction.ANTICLOCKWISE ->
                        (Math.atan2(dY.toDouble(), dX.toDouble()).toFloat() * 180f / Math.PI).toFloat()
                    // Negates and wraps into 0..360: dX=1, dY=1 gives 315, and dX=1, dY=-1 gives
                    // (360+45)%360 = 45.
                    Direction.CLOCKWISE ->
                        (360 - (Math.atan2(dY.toDouble(), dX.toDouble()).toFloat() * 180f / Math.PI).toFloat()) % 360
                }
        }
    }

    fun midpoint() =
        Point(
            (start.x + end.x) / 2,
            (start.y + end.y) / 2
        )

    /**
     * Keeps start and rescales the vector by length over the current length, so a zero-length line
     * yields NaN coordinates.
     */
    fun withLength(length: Float) =
        Line(start, start + vector().scale(length / length()))

    fun length() =
        start.distanceTo(end)

    fun extend(length: Float) =
        withLength(length() + length)

    fun distanceToPoint(point: Point): Float {

        val ab = vector()
        val ap = (point - start)
        // |cross(ab, ap)| / |ab|, e.g. start (0,0), end (2,0), point (1,3) gives |2*3| / 2 = 3.
        val d = Math.abs(-ab.y * ap.x + ab.x * ap.y) / Math.sqrt(
            (Math.pow((-ab.y).toDouble(), 2.0).toFloat() + Math.pow(ab.x.toDouble(), 2.0).toFloat()).toDouble()
        ).toFloat()

        return d
    }

    class Degrees

}
