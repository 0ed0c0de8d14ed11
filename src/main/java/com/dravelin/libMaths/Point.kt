/*
 * Immutable 2D float value with arithmetic, scaling by Android Size and SizeF, rotation about a
 * centre and mapping through a 4x4 matrix. Every operation returns a new Point and leaves the
 * receiver unchanged. The companion supplies the origin, the unit point and the (0.5, 0.5) centre.
 */
package com.dravelin.libMaths

import android.util.Size
import android.util.SizeF
import com.dravelin.common.render.gpu.Matrix4f
import kotlin.math.cos
import kotlin.math.sin

data class Point constructor(val x: Float, val y: Float) {

    /**
     * Lets callers pass Int or Double literals, as the companion constants do.
     */
    constructor(x: Number, y: Number) : this(x.toFloat(), y.toFloat())

    fun scale(by: Float): Point {
        return Point(x * by, y * by)
    }

    operator fun plus(other: Point) =
        Point(x + other.x, y + other.y)

    operator fun minus(other: Point) =
        Point(x - other.x, y - other.y)

    companion object {
        val center = Point(0.5f, 0.5f)

        val zero = Point(0, 0)

        val one = Point(1, 1)
    }

    fun translate(x: Float, y: Float) =
        plus(Point(x, y))

    /**
     * Float division, so dividing by zero gives infinite or NaN coordinates rather than throwing.
     */
    fun divide(by: Float) =
        Point(x / by, y / by)

    fun distanceTo(other: Point): Float {
        return Math.sqrt(
            (Math.pow((other.x - x).toDouble(), 2.0).toFloat() + Math.pow((other.y - y).toDouble(), 2.0).toFloat()).toDouble()
        ).toFloat()
    }

    fun rotateAround(center: Point, degrees: Float): Point {

        // The angle is negated before the standard rotation, so in a y-up frame positive degrees
        // turn clockwise: (1,0) around zero by 90 gives about (0,-1).
        val radians = -Math.toRadians(degrees.toDouble()).toFloat()

        val moved = Point(x - center.x, y - center.y)

        val rotated = Point(
            moved.x * cos(radians) - moved.y * sin(radians),
            moved.x * sin(radians) + moved.y * cos(radians)
        )

        val globalPoint = Point(
            rotated.x + center.x, rotated.y + center.y
        )

        return globalPoint
    }

    /**
     * Treats the point as if z and w were both 1, adding the third and fourth matrix entries of
     * each output unscaled, with no perspective divide.
     */
    fun transform(m: Matrix4f): Point {
        return Point(
            x = (x * m.getElement(0, 0) + y * m.getElement(1, 0) +  m.getElement(2, 0) +  m.getElement(3, 0)),
            y = (x * m.getElement(0, 1) + y * m.getElement(1, 1) +  m.getElement(2, 1) +  m.getElement(3, 1))
        )
    }

    fun multiply(other: Point) =
        Point(
            x * other.x,
            y * other.y
        )

    /**
     * A zero width or height gives infinite or NaN coordinates.
     */
    fun divideBySize(size: Size) = Point(
        x / size.width,
        y / size.height
    )

    fun divideBySizeF(size: SizeF) = Point(
        x / size.width,
        y / size.height
    )

    fun multiplyBySize(size: Size) = Point(
        x * size.width,
        y * size.height
    )

    fun multiplyBySizeF(size: SizeF) = Point(
        x * size.width,
        y * size.height
    )

    /**
     * Inline, so the lambda is inlined at each call site.
     */
    inline fun map(transform: (Float) -> Float): Point {
        return Point(transform(x), transform(y))

    }

    fun toSizeF() = SizeF(x, y)

}
