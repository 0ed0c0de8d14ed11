package com.dravelin.featureCrop

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libState.ProjectState
import javax.inject.Inject

class CropAnimateUseCase @Inject constructor(
    internal val projectState: ProjectState,
    internal val cropState: CropState,
    private val cropHelper: CropHelper
) {

    /**
     * True only between this listener's start and end callbacks.
     */
    private var isAnimating = false

    /**
     * Holds the use case so it can toggle isAnimating and, when the animation ends, recompute the
     * final crop quad.
     */
    private class AnimatorListener(private val useCase: CropAnimateUseCase) : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            useCase.isAnimating = true
        }

        override fun onAnimationEnd(animation: Animator) {
            useCase.isAnimating = false
            with (useCase) {
                // With an aspect ratio of 0 the quad is the viewport rectangle intersected with the
                // helper's crop quad. Otherwise it comes from the aspect ratio alone.
                cropState.currentQuad =
                    // Without an aspect ratio the crop quad is limited to the viewport bounds.
                    if (cropState.aspectRatio == 0f) {
                        val origin = Point(0f, 0f)
                        val canvasSize = projectState.viewportSize
                        val topRight = Point(canvasSize.width, 0f)
                        val bottomRight = Point(canvasSize.width, canvasSize.height)
                        val bottomLeft = Point(0f, canvasSize.height)
                        val canvasQuad = Quad(origin, topRight, bottomRight, bottomLeft)
                        canvasQuad.intersect(cropHelper.computeCropQuad())
                    } else {
                        cropState.requireCurrentQuad()
                    }
            }
        }
    }

    companion object {
        private val ORIGIN = Point.zero
    }
}
