/*
 * Vector2 arithmetic covering component-wise sum, difference and product, scaling, conversion of
 * normalized coordinates to pixels, and Euclidean distance.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.render_types.Size

/**
 * Turns normalized coordinates into pixels; for example, (0.5, 0.25) on 1920x1080 gives (960,
 * 270).
 */
fun Vector2.scaleToSize(size: Size): Vector2 {
    return Vector2(x = x * size.width, y = y * size.height)
}

operator fun Vector2.plus(other: Vector2) = Vector2(x + other.x, y + other.y)

operator fun Vector2.minus(other: Vector2) = Vector2(x - other.x, y - other.y)

operator fun Vector2.times(factor: Float) = Vector2(x * factor, y * factor)

/** Component-wise product. */
fun Vector2.multiply(other: Vector2) = Vector2(x * other.x, y * other.y)

fun Vector2.distance(other: Vector2): Float = kotlin.math.hypot(x - other.x, y - other.y)
