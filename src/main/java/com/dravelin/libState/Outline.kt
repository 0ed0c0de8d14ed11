package com.dravelin.libState

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector4

/**
 * Model for outlines and color applied to it.
 */
data class Outline(
  val isActive: Boolean = false,
  /** Color applied to the area outside of a model.*/
  val outsideColor: Vector4 = TRANSPARENT,
  /** Color of the outline around the layer.*/
  val outlineColor: Vector4 = DARK_GRAY,
  /** Color of the transformation controls*/
  val transformerColor: Vector4 = WHITE,
  /** The outline thickness. */
  val outlineSize: Vector2 = Vector2(5f, 5f),
  val transformerSize: Vector2 = Vector2(20f, 20f ),
  val rounderCorner: Float = 0.65f

  ) {

  companion object {
    val WHITE = Vector4(1f, 1f, 1f, 1f)
    /**
     * Channels are 0–255 values scaled to 0–1.
     */
    val DARK_GRAY = Vector4(59f/255f, 59f/255f, 64f/255f, 1f)
    val TRANSPARENT = Vector4(0f, 0f, 0f, 0f)
    /**
     * Must follow the colors: companion properties initialize in order, and Outline()'s defaults
     * read them.
     */
    val DEFAULT = Outline()
  }
}
