package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.render_types.SizeF
import com.dravelin.common.video_engine.types.ResizingMode

import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.ClosedRange

/**
 * Various utils and transformation to help move between different basis/spaces.
 * The coordinate operations are centered to the origin. For example, when resizing to a basis
 * where the content is scaled to fit the canvas ("fit"), the content will be centered at the
 * middle of the canvas.
 */
internal class BasisChanger(
    val sourceBasis: Size,
    val targetBasis: Size,
    val resizingMode: ResizingMode
) {

    /** In case resizing mode is set to exact, a scale value of one is required for resizing
     * basis. */
    val unitScale = 1f

    /** Used for calculating dimension of aspect fit resizing mode. */
    val aspectFitScale by lazy {
        // The smaller ratio keeps the whole source inside the target. For source 200x100 and
        // target 100x100, the scale is min(0.5, 1.0) = 0.5.
        min(
            targetBasis.width / sourceBasis.width.toFloat(),
            targetBasis.height / sourceBasis.height.toFloat()
        )
    }

    /** Used for calculating dimension of aspect fill resizing mode. */
    val aspectFillScale by lazy {
        // The larger ratio makes the source cover the whole target. For source 200x100 and target
        // 100x100, the scale is 1.0, so the width overflows.
        max(
            targetBasis.width / sourceBasis.width.toFloat(),
            targetBasis.height / sourceBasis.height.toFloat()
        )
    }

    /** Used to transform point from the origin object into the canvas. Input points are assumed to
     * be in UV range (from 0 to 1). */
    fun mapPointToTarget(point: Vector2): Vector2 {
        // Offset operation and back, so point's coordinates will be centered to the middle of the
        // canvas.
        return when (resizingMode) {
            // The source is stretched onto the target, so its UV coordinates are already target
            // UVs.
            ResizingMode.FILL, ResizingMode.STRETCH, ResizingMode.AUTO -> point
            // This keeps the source pixel size. For source width 100 and target width 200, x=1
            // maps to 1*100/200 = 0.5, then to 0.75 in UV.
            ResizingMode.EXACT -> point.remapPoint(0f..1f, -1f..1f)
                            .scalePoint(unitScale)
                            .remapPoint(-1f..1f, 0f..1f)
            ResizingMode.ASPECT_FIT, ResizingMode.FIT -> {
                // Scaling in -1..1 pivots around the center rather than the corner, which keeps
                // the content centered.
                point.remapPoint(0f..1f, -1f..1f)
                    .scalePoint(aspectFitScale)
                    .remapPoint(-1f..1f, 0f..1f)
            }
            ResizingMode.ASPECT_FILL -> {
                point.remapPoint(0f..1f, -1f..1f)
                    .scalePoint(aspectFillScale)
                    .remapPoint(-1f..1f, 0f..1f)
            }
        }
    }

    /** Returns the resized value as size after resizing to a given SizeF in origin basis, into
     * the (0..1) SizeF. In other words, returns the size of the rectangle in origin video,
     * transforms to the destination basis and standardize it to the range of 0..1. */
    fun resizeSourceSizeF(size: SizeF): SizeF {
        // Calculate with origin basis.
       return resizeSizeF(size.multiply(sourceBasis))
    }

    /** Returns the resized value as size after resizing to a given Size into the (0..1) range. */
    fun resizeSize(size: Size): SizeF {
        val sizeF = SizeF.of(size.width.toFloat(), size.height.toFloat())
        return resizeSizeF(sizeF)
    }

    /** Returns the resized value as size after resizing to a given SizeF into the (0..1) range. */
    fun resizeSizeF(size: SizeF): SizeF {
        return when (resizingMode) {
            // The pixel size stays unchanged and is only normalized by the target.
            ResizingMode.EXACT -> size.divide(targetBasis)
            // The source spans the whole target, so normalizing by the source gives target UVs.
            ResizingMode.FILL, ResizingMode.STRETCH, ResizingMode.AUTO -> size.divide(sourceBasis)
            // For size 100x100, scale 2 and target 400x200, the result is 0.5x1.0.
            ResizingMode.ASPECT_FILL  -> size.scale(aspectFillScale).divide(targetBasis)
            ResizingMode.ASPECT_FIT, ResizingMode.FIT -> size.scale(aspectFitScale).divide(targetBasis)
        }
    }

    /** Multiply by a given factor the given point. */
    fun Vector2.scalePoint(factor: Float): Vector2 {
        // Source UV is converted to source pixels, scaled, then normalized by the target size.
        val pixelCoordinate = Vector2(
            x * sourceBasis.width * factor,
            y * sourceBasis.height * factor
        )
        return Vector2(
            pixelCoordinate.x / targetBasis.width,
            pixelCoordinate.y / targetBasis.height
        )
    }

    /** Remaps the point from a given range to a new range. */
    fun Vector2.remapPoint(source: ClosedRange<Float>,
                           target: ClosedRange<Float>): Vector2 =
        Vector2(remapValue(x, source, target),
            remapValue(y, source, target))

    /** Remaps the value from a given range to a new range. The source range must not be empty. */
    private fun remapValue(
        value: Float,
        source: ClosedRange<Float>,
        target: ClosedRange<Float>
    ): Float {
        // A zero-width source range would divide by zero. require throws IllegalArgumentException
        // instead.
        require(source.endInclusive - source.start != 0f)
        return target.start +
         (target.endInclusive - target.start) *
          (value - source.start) /
           (source.endInclusive - source.start)
    }
}
