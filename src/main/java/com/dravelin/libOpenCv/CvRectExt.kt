package com.dravelin.libOpenCv

import com.dravelin.common.utils.math.models.RectExpansionRatios
import kotlin.math.max
import kotlin.math.min
import org.opencv.core.Rect

/**
 * Expands each side by a fraction of the current size, with no clamping, so x or y can go
 * negative. Example: x=10, width=100, left=0.1, right=0.2 gives x=0, width=130. The double array
 * is truncated to ints.
 */
fun Rect.expandRect(ratios: RectExpansionRatios): Rect {
    val leftExtra = (ratios.left * width).toDouble()
    val rightExtra = ratios.right * width
    val topExtra = (ratios.top * height).toDouble()
    val bottomExtra = ratios.bottom * height
    return Rect(doubleArrayOf(
        x - leftExtra,
        y - topExtra,
        width + leftExtra + rightExtra,
        height + topExtra + bottomExtra
    ))
}

/**
 * Intersects a [Rect] with another [Rect] and saves the result in [output].
 *
 * @param output [Rect] Where the output will be saved.
 * @return true if the intersection equals this [Rect], i.e. this [Rect] lies inside [other], false otherwise
 */
fun Rect.intersectRect(other: Rect, output: Rect): Boolean {
    // Each edge is clamped into other's span, so disjoint rects give zero width or height.
    // Example: this (5,5,10,10), other (0,0,8,8) gives (5,5,3,3) and false.
    val optionalRightX = other.x + other.width
    val optionalBottomY = other.y + other.height
    val unionLeft = min(max(other.x, x), optionalRightX)
    val unionRight = clip(optionalRightX, width + x, other.x)
    val unionTop = min(max(other.y, y), optionalBottomY)
    val unionBottom = clip(optionalBottomY, height + y, other.y)
    output.x = unionLeft
    output.y = unionTop
    output.width = unionRight - unionLeft
    output.height = unionBottom - unionTop
    // Compares x, y, width and height, so true means this lies entirely inside other.
    return this == output
}

/**
 * minimum is applied last, so it wins if it exceeds maximum.
 */
private fun clip(maximum: Int, inputToClip: Int, minimum: Int): Int {
    return max(minimum, min(maximum, inputToClip))
}

/**
 *  Extension function [android.graphics.Rect.toOpenCvRect] converts an [android.graphics.Rect] to an [org.opencv.core.Rect].
 */
fun android.graphics.Rect.toOpenCvRect(): Rect = Rect(
    left,
    top,
    width(),
    height()
)
