/*
 * Turns a pinch gesture into changes to the crop zoom and centre offset, keeping the content
 * covering the crop box. applyPinchScale first scales the current content quad by the pinch. If a
 * shrinking pinch brings that quad within minEdgeGap of the box, it asks CropHelper for a zoom
 * scale instead. coerceScale then returns one of two results: that zoom with an absolute centre
 * offset, or a corrected relative scale with a pixel offset. The result is written into the shared
 * CropState zoom and centreOffset, followed by a refresh request on ProjectState.
 */
package com.dravelin.featureCrop

import com.dravelin.libMaths.MutablePoint
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.extensions.dpToPx
import com.dravelin.libUtil.extensions.toSize
import javax.inject.Inject
import kotlin.math.abs

class CropPinchScaleUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val cropState: CropState,
    private val cropHelper: CropHelper
) {

    /**
     * A pinchScale below 1 shrinks the content quad around its centre, and one above 1 grows it.
     */
    fun applyPinchScale(pinchScale: Float) {
        val baseQuad = cropState.requireBaseQuad()
        val scaledQuad = cropHelper.computeCropQuad().scaleFromCentre(pinchScale, pinchScale)
        // The zoom path is taken only for shrinking pinches where the scaled content would reach
        // less than minEdgeGap past the box in height or width. Growing pinches never take it.
        val zoomScale = if ((scaledQuad.height - baseQuad.height < minEdgeGap
            || scaledQuad.width - baseQuad.width < minEdgeGap) && pinchScale < 1.0f) {
            // An aspectRatio of 0 is treated as no fixed ratio, so the box's own width/height
            // ratio is passed instead, e.g. an 800 by 400 box gives 2.
            cropHelper.computeZoomScale(if (cropState.aspectRatio == 0f) baseQuad.width / baseQuad.height else cropState.aspectRatio)
        } else null
        val scale = coerceScale(pinchScale, baseQuad, scaledQuad, zoomScale)

        // Direct values replace zoom and offset. Relative values multiply the zoom and add a pixel
        // offset converted to viewport fractions, e.g. 50px on a 1000px viewport adds 0.05.
        if (scale.shouldDirectlySetValues) {
            cropState.zoom = scale.scale
            cropState.centreOffset = scale.centreOffset
        }
        else {
            cropState.zoom = cropState.zoom * scale.scale
            cropState.centreOffset = cropState.centreOffset.plus(scale.centreOffset.divideBySize(projectState.viewportSize))
        }
        projectState.requestRefresh()
    }

    private fun coerceScale(scale: Float, baseQuad: Quad, proposedQuad: Quad, zoomScale: Float?): CoercedScale {
        // The horizontal and vertical distance, in pixels, of the scaled content's centre from the
        // box's centre. Positive values mean larger coordinates than the box centre.
        val differenceX = proposedQuad.topCentre.x - baseQuad.topCentre.x
        val differenceY = proposedQuad.leftCentre.y - baseQuad.leftCentre.y

        if (zoomScale != null) {
            // Scaling down would shrink the crop below the minimum edge gap: zoom the content instead
            val currentQuad = cropHelper.computeCropQuad()
            // Centroid as a fraction of the viewport, matching the units of centreOffset.
            val currentOffset = currentQuad.centroid().divideBySize(projectState.viewportSize)

            // LAYER mode sizes the content from the crop content, while both canvas modes use the
            // fitted content size.
            val contentSize = when(cropState.cropMode) {
                CropState.CropMode.LAYER -> {
                    cropHelper.getCropContentSize()
                }
                CropState.CropMode.CANVAS,
                CropState.CropMode.CANVAS_SINGLE_LAYER -> {
                    cropHelper.getFittedContentSize()
                }
            }

            // Content is centred in the viewport, so it starts half the leftover space in, e.g.
            // viewport 1000 and content 800 give 100.
            val scaleOriginAdjustment = Point(
                (projectState.viewportSize.width - contentSize.width) / 2,
                (projectState.viewportSize.height - contentSize.height) / 2
            )

            // Rebuilds where the content would sit at zoomScale. Its size is placed centred in the
            // viewport, moved by the current centreOffset converted back to pixels, then scaled
            // about its centre.
            val zoomedQuad = Quad.fromSize(contentSize.toSize())
                .translateBy(scaleOriginAdjustment)
                .translateBy(cropState.centreOffset.multiplyBySize(projectState.viewportSize))
                .scaleFromCentre(zoomScale, zoomScale)

            // Only the axis on which the content is displaced more is corrected, and ties go to
            // the vertical axis.
            val shouldCoerceHorizontally = abs(differenceX) > abs(differenceY)
            val maybeLeftShift = if(shouldCoerceHorizontally) zoomedQuad.topLeft.x - baseQuad.topLeft.x else null
            val maybeRightShift = if(shouldCoerceHorizontally) zoomedQuad.bottomRight.x - baseQuad.bottomRight.x else null
            val maybeTopShift = if(!shouldCoerceHorizontally) zoomedQuad.topLeft.y - baseQuad.topLeft.y else null
            val maybeBottomShift = if(!shouldCoerceHorizontally) zoomedQuad.bottomRight.y - baseQuad.bottomRight.y else null
            // Snapshot of the centroid fraction before the zoom, used as the base for the new
            // absolute offset.
            val previousCentre = Point(currentOffset.x, currentOffset.y)

            // The edge shift is a viewport fraction. Subtracting 0.5 makes the centroid relative to
            // the viewport centre, and the other axis is reset to zero. The result is applied as
            // absolute values.
            return if(shouldCoerceHorizontally) {
                // Prevent scaling beyond edges
                val leftShift = if (maybeLeftShift!! > 0) maybeLeftShift / projectState.viewportSize.width
                else if (maybeRightShift!! < 0) maybeRightShift / projectState.viewportSize.width
                else 0f

                // For example, a centroid at 600px on a 1000px wide viewport gives 0.6 and a 50px
                // left gap gives 0.05, so the offset becomes 0.6 - 0.05 - 0.5 = 0.05.
                CoercedScale(
                    zoomScale, Point(previousCentre.x - leftShift - 0.5f, Point.zero.y)
                )
            }
            else {
                // Prevent scaling beyond edges
                val topShift = if (maybeTopShift!! > 0) maybeTopShift / projectState.viewportSize.height
                else if (maybeBottomShift!! < 0) maybeBottomShift / projectState.viewportSize.height
                else 0f

                CoercedScale(
                    zoomScale, Point(Point.zero.x, previousCentre.y - topShift - 0.5f)
                )
            }
        }

        // Where the scaled quad no longer reaches an edge of the base quad, shift it back or scale it up
        var coercedScale = scale
        // Positive top and left gaps, or negative bottom and right gaps, mean the scaled content
        // no longer covers that box edge.
        var topGap = proposedQuad.topLeft.y - baseQuad.topLeft.y
        val bottomGap = proposedQuad.bottomRight.y - baseQuad.bottomRight.y
        val leftGap = proposedQuad.topLeft.x - baseQuad.topLeft.x
        val rightGap = proposedQuad.bottomRight.x - baseQuad.bottomRight.x
        // Accumulates the pixel shift that moves the content back toward the box. The
        // opposite-edge checks read each other's earlier result through it.
        val offset = MutablePoint()

        if (topGap > 0f) {
            val offsetY = offset.y
            val shiftedY = differenceY + offsetY
            if (shiftedY > 0f) {
                // A displacement larger than the gap is undone only as far as needed to close the
                // gap. Otherwise the whole displacement is undone and the rest of the gap remains.
                if (shiftedY > topGap) {
                    offset.y = offsetY - topGap
                    topGap = 0f
                } else {
                    topGap = topGap - differenceY + offsetY
                    offset.y = -differenceY
                }
            }
            if (topGap > 0f) {
                // Scaling about the centre moves each edge by half the added size, so a gap g
                // needs (2g + h) / h. For example, 20px on an 800px tall quad needs 1.05.
                coercedScale = (abs(topGap) * 2 + proposedQuad.height) / proposedQuad.height
            }
        }
        if (bottomGap < 0f) {
            val offsetY = offset.y
            val shiftedY = differenceY + offsetY
            val remainingGap = if (shiftedY < 0f) {
                if (shiftedY < bottomGap) {
                    offset.y = offsetY - bottomGap
                    0f
                } else {
                    offset.y = -differenceY
                    bottomGap - differenceY + offsetY
                }
            } else bottomGap
            if (remainingGap < 0f) {
                val requiredScale = (abs(remainingGap) * 2 + proposedQuad.height) / proposedQuad.height
                // Later edges only ever raise the scale, so the largest requirement across the
                // edges wins.
                if (coercedScale < requiredScale) {
                    coercedScale = requiredScale
                }
            }
        }
        // The horizontal checks mirror the vertical ones, using differenceX and the quad width.
        if (leftGap > 0f) {
            val offsetX = offset.x
            val shiftedX = differenceX + offsetX
            val remainingGap = if (shiftedX > 0f) {
                if (shiftedX > leftGap) {
                    offset.x = offsetX - leftGap
                    0f
                } else {
                    offset.x = -differenceX
                    leftGap - differenceX + offsetX
                }
            } else leftGap
            if (remainingGap > 0f) {
                val requiredScale = (abs(remainingGap) * 2 + proposedQuad.width) / proposedQuad.width
                if (coercedScale < requiredScale) {
                    coercedScale = requiredScale
                }
            }
        }
        if (rightGap < 0f) {
            val offsetX = offset.x
            val shiftedX = differenceX + offsetX
            val remainingGap = if (shiftedX < 0f) {
                if (shiftedX < rightGap) {
                    offset.x = offsetX - rightGap
                    0f
                } else {
                    offset.x = -differenceX
                    rightGap - differenceX + offsetX
                }
            } else rightGap
            if (remainingGap < 0f) {
                val requiredScale = (abs(remainingGap) * 2 + proposedQuad.width) / proposedQuad.width
                if (coercedScale < requiredScale) {
                    coercedScale = requiredScale
                }
            }
        }

        // This result is relative: applyPinchScale multiplies the current zoom by the scale and
        // converts the pixel offset to viewport fractions.
        return CoercedScale(
            coercedScale,
            offset.toPoint(),
            shouldDirectlySetValues = false
        )
    }

    private data class CoercedScale(
        val scale: Float,
        val centreOffset: Point,
        val shouldDirectlySetValues: Boolean = true
    )

    companion object {
        /**
         * 5dp converted to pixels, the smallest overhang past the box a shrinking pinch may leave
         * before switching to zooming.
         */
        private val minEdgeGap = dpToPx(5)
    }
}
