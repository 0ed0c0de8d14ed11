package com.dravelin.common.video_engine.utils

import android.graphics.RectF
import com.dravelin.common.utils.math.models.RectExpansionRatios
import org.opencv.core.Point
import org.opencv.core.Rect
import org.opencv.core.RotatedRect
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Creates the integer-aligned bounding [RectF] of a [RotatedRect].
 *
 * The left and top of the bounding rect are floor()'ed, and the right and bottom are ceil()'ed.
 * This ensures that a texture cropped to this rect will include the entire original rect
 * plus perhaps a surrounding margin of up to roughly 1px.
 *
 * After that the rect is expanded on each side by the passed [rectExpansionRatios] of its size.
 *
 * Returns an empty rect if the rotated rect has no area.
 * Throws [IllegalStateException] if resulting rect will not intersect [boundaries].
 */
fun RotatedRect.toExpandedBoundingRect(
    rectExpansionRatios: RectExpansionRatios,
    boundaries: RectF,
): RectF {
    // Zero or negative size yields an empty rect, not an exception.
    if (this.size.width <= 0 || this.size.height <= 0) {
        return RectF()
    }

    // angle is in degrees.
    val angleRadian = (angle * Math.PI / 180.0)
    // Halved so the terms are offsets from the center to a corner.
    val sin = 0.5 * sin(angleRadian)
    val cos = 0.5 * cos(angleRadian)
    val x = center.x
    val y = center.y

    val points = Array(4) { Point() }

    points[0] = Point(
        x - sin * size.height - cos * size.width,
        cos * size.height + y - sin * size.width
    )
    points[1] = Point(
        sin * size.height + x - cos * size.width,
        y - cos * size.height - sin * size.width
    )
    // Opposite corners mirror points 0 and 1 through the center.
    points[2] = Point(2 * x - points[0].x, 2 * y - points[0].y)
    points[3] = Point(2 * x - points[1].x, 2 * y - points[1].y)

    val minX = floor(min(min(min(points[0].x, points[1].x), points[2].x), points[3].x)).toInt()
    val minY = floor(min(min(min(points[0].y, points[1].y), points[2].y), points[3].y)).toInt()
    val maxX = ceil(max(max(max(points[0].x, points[1].x), points[2].x), points[3].x)).toInt()
    val maxY = ceil(max(max(max(points[0].y, points[1].y), points[2].y), points[3].y)).toInt()

    // opencv Rect takes (x, y, width, height), so width and height briefly hold maxX and maxY.
    val cvRect = Rect(minX, minY, maxX, maxY)

    // Inclusive pixel span. Example: size 4x2, angle 0, center (5,5) gives corners x 3..7, y 4..6,
    // so width 5, height 3 and RectF(3,4,8,7).
    cvRect.width -= cvRect.x - 1
    cvRect.height -= cvRect.y - 1

    val rect = RectF(
        cvRect.x.toFloat(), cvRect.y.toFloat(),
        cvRect.x.toFloat() + cvRect.width, cvRect.y.toFloat() + cvRect.height
    )

    // Deltas are negated, so positive ratios grow the rect. Height 10 with top 0.1 moves top up by
    // 1.
    val topDelta = rect.height() * -rectExpansionRatios.top
    val leftDelta = rect.width() * -rectExpansionRatios.left
    val bottomDelta = rect.height() * -rectExpansionRatios.bottom
    val rightDelta = rect.width() * -rectExpansionRatios.right
    rect.set(rect.left + leftDelta, rect.top + topDelta, rect.right - rightDelta, rect.bottom - bottomDelta)

    // intersect clips rect to boundaries in place and returns false when they don't overlap.
    if (!rect.intersect(boundaries)) {
        throw IllegalStateException("The boundingBox is totally out of image")
    }

    return rect
}
