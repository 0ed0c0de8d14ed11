package com.dravelin.common.render.painter

/**
 * Selects the brush tip's falloff shape. BrushParams.createBrush maps each value to a Brush
 * factory.
 */
enum class BrushTipType {
  /**
   * A solid round brush.
   */
  SOLID,
  /**
   * A linear fading round brush.
   */
  LINEAR,
  /**
   * A gaussian fading round brush.
   */
  GAUSSIAN,
  /**
   * A fading round brush.
   * A fading process is controlled using a hardness parameter.
   */
  HARDNESS_BASED,
  /**
   * A fading round brush.
   * A fading process is controlled using a hermite spline (discrete step 0, 1).
   */
  SMOOTH_STEP,
}
