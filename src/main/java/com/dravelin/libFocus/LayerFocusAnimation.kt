/*
 * Runs one 625 ms decelerating animation at a time, moving a value from 0 to 1. On each frame, an
 * update listener built from the callback and four interpolators receives scale, offset and
 * rotation ranges plus an opacity that goes from 1 to 0. The only state is a single animator field
 * in a singleton object. Each animate call therefore replaces any run still in progress.
 */
package com.dravelin.libFocus

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

import com.dravelin.libMaths.Point
import com.dravelin.libState.interpolators.FloatInterpolator
import com.dravelin.libState.interpolators.PointInterpolator
import com.dravelin.libState.interpolators.RotationInterpolator

import unnamed.AnimatorCallbackListener

object LayerFocusAnimation {
    /**
     * Last animator started. It is kept after it finishes and is replaced only by the next animate
     * call.
     */
    private var animator: ValueAnimator? = null

    private const val DURATION = 625L


    fun animate(startScale: Float, endScale: Float, offsetStart: Point, offsetEnd: Point,
                startAngle: Float, endAngle: Float, callback: (Float, Point, Float, Float) -> Unit,
                onEnd: () -> Unit
    ) {

        // Cancel the previous run first so two animators never drive the callback together. Its
        // listeners are removed first, so the cancelled run's onEnd does not run.
        animator?.removeAllListeners()
        animator?.cancel()
        val scaleInterpolation = FloatInterpolator(startScale, endScale)
        val pointInterpolation = PointInterpolator(offsetStart, offsetEnd)
        val opacityInterpolation = FloatInterpolator(1f, 0f)
        val angleInterpolation = RotationInterpolator(startAngle, endAngle)

        // The value runs from 0 to 1 over DURATION milliseconds. DecelerateInterpolator makes it
        // change fast at first and slow near the end.
        val interpolator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION).apply {
            this.interpolator = DecelerateInterpolator()
            addUpdateListener(AnimatorCallbackListener(callback, scaleInterpolation, pointInterpolation, angleInterpolation, opacityInterpolation))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) = Unit

                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) {
                    onEnd()
                }
            })
        }
        // The run is stored after starting, so the field always holds the most recent run for the
        // next call to cancel.
        interpolator.start()
        animator = interpolator
    }
}
