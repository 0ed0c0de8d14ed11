/*
 * Describes a shadow by its color, offset vector, blur radius and opacity.
 */
package com.dravelin.common.video_engine.types

import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Vector2

data class Shadow(
  val color: SolidColor,
  val offset: Vector2,
  val blurRadius: Float,
  val opacity: Float
)
