/*
 * Converts an integer android Size into a SizeF, an origin-anchored RectF, the renderer's Size
 * type, or its width-to-height ratio.
 */
package com.dravelin.libUtil.extensions

import android.graphics.RectF
import android.util.Size
import android.util.SizeF
import com.dravelin.common.render.render_types.Size as RenderSize

/**
 * Float division means a zero height gives Infinity or NaN rather than throwing; e.g. 1920x1080
 * gives about 1.78.
 */
fun Size.aspectRatio(): Float = width.toFloat() / height.toFloat()

fun Size.scaled(factor: Float): SizeF {
    return SizeF(width * factor, height * factor)
}

fun Size.toRenderSize(): RenderSize = RenderSize.create(width, height)

fun Size.toRectF(): RectF {
    return RectF(0f, 0f, this.width.toFloat(), this.height.toFloat())
}

fun Size.toSizeF(): SizeF {
    return SizeF(this.width.toFloat(), this.height.toFloat())
}
