/*
 * Defines the top-left and bottom-right corners of normalized device coordinates, plus a two-axis
 * scale helper for Matrix4f.
 */
package com.dravelin.libUtil.extensions

import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Vector2

@JvmField
val topLeftNdc = Vector2(-1f, 1f)

@JvmField
val bottomRightNdc = Vector2(1f, -1f)

fun Matrix4f.applyScale(scale: Vector2) {
    // The z factor is fixed at 1.
    this.scale(scale.x, scale.y, 1f)
}
