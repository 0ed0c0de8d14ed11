/*
 * Describes a brush tip by type, radius, intensity and one type-specific value, and builds the
 * matching Brush by dispatching on the type.
 */
package com.dravelin.common.render.painter

data class BrushParams(val type: BrushTipType,
                       val radius: Int,
                       val intensity: Float,
                       val typeSpecificParameter: Float) {

  /**
   * Solid tip shorthand; the 1.0 extra value is not passed by the SOLID branch.
   */
  constructor(radius: Int, intensity: Float) : this(BrushTipType.SOLID, radius, intensity, 1.0f)

  fun createBrush(): Brush {
    // The when covers every BrushTipType, so a new constant needs a branch; SOLID and LINEAR
    // ignore typeSpecificParameter.
    return when (type) {
      BrushTipType.SOLID -> Brush.solid(radius, intensity)
      BrushTipType.LINEAR -> Brush.linear(radius, intensity)
      BrushTipType.SMOOTH_STEP -> Brush.smoothstep(radius, typeSpecificParameter, intensity)
      BrushTipType.GAUSSIAN -> Brush.gaussian(radius, typeSpecificParameter, intensity)
      BrushTipType.HARDNESS_BASED -> Brush.hardnessBasedBrush(radius, typeSpecificParameter, intensity)
    }
  }
}
