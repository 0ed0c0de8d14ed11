package com.dravelin.libState

import android.util.Size
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import kotlin.math.min

/**
 * Defines a graphic layer's properties.
 */
data class LayerProperties(
  /** Determines layer's order. */
  val order: Int,

  /** Determines layer's transformation. */
  val quad: Quad,

  /** A set of layout instructions that were used in order to create the quad transformation. */
  val layoutInstructions: LayoutInstructions,

  /** A second set of layout instructions. */
  val layoutInstructions2: LayoutInstructions,

  /** Layer's blending instructions. */
  val blendingInstructions: BlendingInstructions,

  val textureSize: Size,

  val source: LayerSource,

  val isLocked: Boolean,

  val outline: Outline,
) {
  /**
   * Lets callers omit the outline, which then falls back to Outline.DEFAULT.
   */
  constructor(
    order: Int,
    quad: Quad,
    layoutInstructions: LayoutInstructions,
    layoutInstructions2: LayoutInstructions,
    blendingInstructions: BlendingInstructions,
    textureSize: Size,
    source: LayerSource,
    isLocked: Boolean,
  ) :
      this(
          order,
          quad,
          layoutInstructions,
          layoutInstructions2,
          blendingInstructions,
          textureSize,
          source,
          isLocked,
          Outline.DEFAULT,
      )

  /**
   * These properties laid out by [instructions] on a canvas of [canvasSize]: both instruction sets
   * (CanvasExporter's Blender reads the first, the editor's Blender2 the second) and the quad.
   */
  fun laidOut(instructions: LayoutInstructions, canvasSize: Size) =
      copy(quad = instructions.toQuad(canvasSize), layoutInstructions = instructions, layoutInstructions2 = instructions)

  /**
   * Helper method to determine scale to set track media to fit canvas.

   * @return a [Point] containing the scale parameters
   */
  fun fitScale(canvasSize: Size): Point {
    // Float division, so a zero texture dimension yields infinity instead of throwing.
    val scale1 = canvasSize.width.toFloat() / textureSize.width
    val scale2 = canvasSize.height.toFloat() / textureSize.height

    // The smaller ratio goes on both axes, keeping aspect ratio and fitting inside the canvas:
    // canvas 1080x1920, texture 1920x1080 gives 0.5625 and 1.78, so 0.5625.
    return Point(min(scale1, scale2), min(scale1, scale2))
  }
}
