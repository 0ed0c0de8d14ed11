/*
 * Converts a Point to a Vector2 by copying x and y.
 */
@file:JvmName("BlenderKt")

package com.dravelin.libRender

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.libMaths.Point

fun Point.toVector2() = Vector2(this.x, this.y)
