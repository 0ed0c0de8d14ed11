/*
 * Turns a texture's normalised layout into a pixel-space Quad for a viewport of a given size.
 * toQuad may first apply zoomWithOffset, replaces a non-finite scale or center with its default
 * through pickValid, builds an axis-aligned rectangle around the center, then rotates it about
 * that center.
 */
package com.dravelin.libState

import android.util.Size
import android.util.SizeF
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libMaths.toPoint
import com.dravelin.libUtil.extensions.multiply
import com.dravelin.libUtil.extensions.plus as plusSizeF
import com.dravelin.libUtil.extensions.scale as scaleSizeF
import com.dravelin.libUtil.extensions.toSizeF

/** A texture's transformation instructions, or parameters.
 * */

data class LayoutInstructions(
  val scale: Point = Point.one,

  /** The normalised position of the texture's center within the viewport.
   */
  val center: Point = Point.center,

  /** The texture's model size, relative to the viewport size. */
  val modelSize: SizeF = SizeF(1f, 1f),

  /** Rotation is relative to the center of the texture's model.*/
  val rotationInDegrees: Float = 0f,

  /** Flip horizontal/vertical*/
  val flipHorizontally: Boolean = false,
  val flipVertically: Boolean = false

) {
  /**
   * Multiplies the center's distance from Point.center by zoom, then adds offset; scale is
   * multiplied by zoom too.
   */
  fun zoomWithOffset(zoom: Float, offset: Point): LayoutInstructions {
    val canvasCenter = Point.center
    val screenCenter = canvasCenter.plus(
        center.minus(canvasCenter).scale(zoom)
    ).plus(offset)
    return copy(
        scale = scale.scale(zoom),
        center = screenCenter
    )
  }

  fun toQuad(viewPortSize: Size, zoom: Float = 1f, offset: Point = Point.zero): Quad {
    // Only an exact zoom of 1 and a zero offset skip the zoom step.
    val instructions = if (zoom == 1f && offset.x == 0f && offset.y == 0f) {
      this
    } else {
      zoomWithOffset(zoom, offset)
    }

    // A NaN or infinite component makes the whole Point fall back.
    val scale = pickValid(instructions.scale, Point.one)
    val position = pickValid(instructions.center, Point.center)

    val scaledSize = modelSize.multiply(scale.toSizeF())

    // Holds the full pixel size: modelSize 0.5×0.5, scale 1 and viewport 1000×800 give 500×400.
    val topLeft = SizeF(
      scaledSize.width * viewPortSize.width,
      scaledSize.height * viewPortSize.height
    )

    val viewPortMiddle = viewPortSize.toSizeF().multiply(position.toSizeF())

    // With middle (500,400) and size 500×400, a = (250,200), b = (750,200), c = (750,600) and d =
    // (250,600).
    val a = viewPortMiddle.plusSizeF(topLeft.scaleSizeF(-0.5f))
    val b = viewPortMiddle.plusSizeF(SizeF(topLeft.width * 0.5f, topLeft.height * -0.5f))
    val c = viewPortMiddle.plusSizeF(topLeft.scaleSizeF(0.5f))
    val d = viewPortMiddle.plusSizeF(SizeF(topLeft.width * -0.5f, topLeft.height * 0.5f))

    val transformation = Quad(a.toPoint(), b.toPoint(), c.toPoint(), d.toPoint())
    return transformation.rotateAround(viewPortMiddle.toPoint(), rotationInDegrees)
  }

  fun pickValid(suggested: Point, backup: Point): Point {
    return if (suggested.x.isFinite() && suggested.y.isFinite()) suggested else backup
  }
}
