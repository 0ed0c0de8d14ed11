/*
 * Recomputes the crop frame when an aspect ratio is chosen. A size of that ratio is fitted into
 * the viewport, laid out as a quad, and paired with a zoom from CropHelper. The target ratio, quad
 * and canvas size go into CropState at once. Zoom, centre offset and base quad either jump
 * straight to their targets or are tweened there over 500 ms. A running tween is kept in
 * CropAspectRatioAnimation.animator so that the next call can cancel it, and every state change
 * ends with a refresh request to ProjectState.
 */
package com.dravelin.featureCrop

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import com.dravelin.featureCrop.CropState.CropMode
import com.dravelin.libMaths.Point
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ResizingMode
import com.dravelin.libState.interpolators.FloatInterpolator
import com.dravelin.libState.interpolators.PointInterpolator
import com.dravelin.libState.interpolators.QuadInterpolator
import javax.inject.Inject
import unnamed.CropAnimatorUpdateListener

class CropAspectRatioUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val cropState: CropState,
    private val cropHelper: CropHelper
) {

    fun setAspectRatio(aspectRatio: Float) {
        // The viewport supplies both the bound for fitting and the space in which the quad is
        // expressed.
        val viewport = projectState.viewportSize

        // CANVAS fits to the crop content size, while LAYER and CANVAS_SINGLE_LAYER fit to the
        // fitted content size.
        val fitContentSize = when (cropState.cropMode) {
            CropMode.CANVAS -> cropHelper.getCropContentSize()
            CropMode.LAYER, CropMode.CANVAS_SINGLE_LAYER -> cropHelper.getFittedContentSize()
        }

        val fittedCustomSize = cropHelper.fitSizeToViewport(aspectRatio, viewport, fitContentSize)
        // The source and target bases are both the viewport, so only the ASPECT_FIT resizing step
        // acts on the fitted size.
        val basisChanger = BasisChanger(viewport, viewport, ResizingMode.ASPECT_FIT)
        val fittedSize = basisChanger.applyResizing(fittedCustomSize)
        val layoutInstructions = LayoutInstructions(unitPoint, Point.center, fittedSize)
        val quad = layoutInstructions.toQuad(viewport)
        // The end zoom depends only on the ratio, and the end offset below is always zero, so
        // every call recentres the crop.
        val zoom = cropHelper.computeZoomScale(aspectRatio)

        cropState.aspectRatio = aspectRatio
        // currentQuad takes the final quad immediately, while baseQuad reaches it either at once
        // or through the animation frames.
        cropState.currentQuad = quad
        cropState.size = projectState.getCanvasSize()

        // Without a previous crop the new one is applied at once, otherwise the change is animated
        if (cropState.baseQuad == null) {
            cropState.zoom = zoom
            cropState.centreOffset = Point.zero
            cropState.baseQuad = quad

            projectState.requestRefresh()
        } else {
            val startZoom = cropState.zoom
            val startOffset = cropState.centreOffset
            val endOffset = Point.zero
            // This runs only in the branch where baseQuad was found non-null, so the tween starts
            // from the quad currently on screen.
            val startQuad = cropState.requireBaseQuad()
            val endQuad = quad

            // Cancelling first stops two animators from writing zoom, offset and base quad on
            // alternate frames when ratios are picked in quick succession.
            CropAspectRatioAnimation.animator?.cancel()

            val zoomInterpolator = FloatInterpolator(startZoom, zoom)
            val offsetInterpolator = PointInterpolator(startOffset, endOffset)
            val quadInterpolator = QuadInterpolator(startQuad, endQuad)

            // The 0 to 1 fraction, eased by DecelerateInterpolator(2f) so it slows near the end,
            // is passed with the three interpolators to CropAnimatorUpdateListener. Its callback
            // writes each tweened zoom, offset and quad back to CropState.
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.run {
                duration = 500L
                interpolator = DecelerateInterpolator(2f)
                addUpdateListener(
                    CropAnimatorUpdateListener(
                        { newZoom, newOffset, newQuad ->
                            cropState.zoom = newZoom
                            cropState.centreOffset = newOffset
                            cropState.baseQuad = newQuad

                            projectState.requestRefresh()
                        },
                        zoomInterpolator,
                        offsetInterpolator,
                        quadInterpolator
                    )
                )
                start()
            }

            // The animator is stored after start() so that a later call can find and cancel it.
            CropAspectRatioAnimation.animator = animator
        }
    }

    companion object {
        private val unitPoint = Point(1f, 1f)
    }
}
