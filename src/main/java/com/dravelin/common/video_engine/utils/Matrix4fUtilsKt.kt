/*
 * Gives the top-left and bottom-right corners in normalized device coordinates, where y points up,
 * and scales a matrix in x and y while leaving z unchanged.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Vector2

val topLeftNdc = Vector2(-1f, 1f)

val bottomRightNdc = Vector2(1f, -1f)

fun Matrix4f.applyScale(scale: Vector2) {
    scale(scale.x, scale.y, 1f)
}
