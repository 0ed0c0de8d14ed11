package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.render_types.Size
import kotlin.math.min

/**
 * A zero height gives infinity or NaN.
 */
val Size.aspectRatio: Float
    get() = width / height.toFloat()

fun Size.isEmpty(): Boolean {
    return width <= 0 || height <= 0
}

/**
 * Returns a size whose width and height are each clamped to at most [limitEdgeLength].
 */
fun Size.limitTo(limitEdgeLength: Int): Size {
    return if (width <= limitEdgeLength && height <= limitEdgeLength) {
        this
    } else {
        // Each edge is clamped on its own, so the aspect ratio is not kept: 4000x3000 limited to
        // 2000 gives 2000x2000.
        Size.create(min(width, limitEdgeLength), min(height, limitEdgeLength))
    }
}
