/*
 * Small helpers for normalized 2D coordinates: clamping to the unit square, linear remapping
 * between ranges, flipping y inside 0..1, and a width-over-height aspect vector.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.render_types.Size

object ProcessorsUtils {
    fun Vector2.clampToUnit(): Vector2 =
        Vector2(this.x.coerceIn(0f, 1f), this.y.coerceIn(0f, 1f))

    fun remapValue(value: Float, fromRange: ClosedRange<Float>, toRange: ClosedRange<Float>): Float =
        toRange.start + (value - fromRange.start) * (toRange.endInclusive - toRange.start) / (fromRange.endInclusive - fromRange.start)

    fun Vector2.remapVector(fromRange: ClosedRange<Float>, toRange: ClosedRange<Float>): Vector2 =
        Vector2(remapValue(x, fromRange, toRange), remapValue(y, fromRange, toRange))

    /**
     * Maps y to -1..1, negates it and maps it back, which amounts to 1 - y; for example 0.25
     * becomes -0.5, then 0.5, then 0.75.
     */
    fun Vector2.flipY(): Vector2 = Vector2(
        x,
        remapValue(
            value = remapValue(value = y, fromRange = 0f..1f, toRange = -1f..1f) *
                -1f, // Mirroring y axis
            fromRange = -1f..1f,
            toRange = 0f..1f
        )
    )

    fun aspectRatioVector(outputSize: Size): Vector2 {
        return Vector2(outputSize.width.toFloat() / outputSize.height.toFloat(), 1f)
    }
}
