/*
 * Runs one shared animator that tweens x, y and scale together over 500 ms with a decelerating
 * curve, passing each frame's three values to the callback. Each array holds the keyframes for its
 * own property, so the arrays may differ in length.
 */
package com.dravelin.featureEditor.animation

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object CanvasAnimation {
  private var currentAnimator: ValueAnimator? = null

  fun animateTransform(
    x: FloatArray, y: FloatArray, scale: FloatArray, callback: (Float, Float, Float) -> Unit
  ) {
    val translateXHolder = PropertyValuesHolder.ofFloat("x", *x)
    val translateYHolder = PropertyValuesHolder.ofFloat("y", *y)
    val scaleHolder = PropertyValuesHolder.ofFloat("scale", *scale)

    // Cancelling the running animator first keeps two animations from sending competing values to
    // their callbacks.
    currentAnimator?.cancel()
    currentAnimator = ValueAnimator.ofPropertyValuesHolder(translateXHolder, translateYHolder, scaleHolder).apply {
      duration = 500
      interpolator = DecelerateInterpolator(2f)
      addUpdateListener {
        callback(
          this.getAnimatedValue("x") as Float,
          this.getAnimatedValue("y") as Float,
          this.getAnimatedValue("scale") as Float
        )
      }
    }.also {
      it.start()
    }
  }
}
