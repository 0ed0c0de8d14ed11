/*
 * Animates the top margin in `MarginsState` to a new value over 300 ms, while left, right and
 * bottom stay fixed. `setMargins` reads the current margins as start values, cancels any animation
 * held in `MarginsAnimation`, and starts a 0-to-1 `ValueAnimator`. That animator's
 * `AnimatorCallbackListener` gets the four `FloatInterpolator`s and a callback that writes all
 * four margins and requests a refresh.
 */
package com.dravelin.libFocus.margins

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.dravelin.libState.ProjectState
import com.dravelin.libState.interpolators.FloatInterpolator
import javax.inject.Inject
import unnamed.AnimatorCallbackListener

class MarginsUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val state: MarginsState
) {

    fun setMargins(top: Float?, interpolator: TimeInterpolator = slowInInterpolator) {
        val left = state.left
        val currentTop = state.top
        // A null `top` keeps the current value, so the animation still runs but leaves every
        // margin unchanged.
        val targetTop = top ?: currentTop

        val right = state.right
        val bottom = state.bottom

        val callback: (left: Float, top: Float, right: Float, bottom: Float) -> Unit = { l, t, r, b ->
            state.left = l
            state.top = t
            state.right = r
            state.bottom = b
            projectState.requestRefresh()
        }

        val callBackAfterEnd: () -> Unit = {

        }

        // Only one margin animation runs at a time. Since the start values were read from state
        // beforehand, a cancelled animation hands over from wherever it stopped.
        MarginsAnimation.currentAnimator?.cancel()

        val lInterpolator = FloatInterpolator(left, left)
        val tInterpolator = FloatInterpolator(currentTop, targetTop)
        val rInterpolator = FloatInterpolator(right, right)
        val bInterpolator = FloatInterpolator(bottom, bottom)

        val progress = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 300 // ms
            this.interpolator = interpolator
            addUpdateListener(
                AnimatorCallbackListener(
                    callback,
                    lInterpolator,
                    tInterpolator,
                    rInterpolator,
                    bInterpolator
                )
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) {
                    callBackAfterEnd()
                }

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationStart(animator: Animator) = Unit
            })
        }

        progress.start()
        // Stored after start so that the next `setMargins` call can cancel it.
        MarginsAnimation.currentAnimator = progress
    }

    companion object {
        /**
         * One shared instance serves as the default interpolator for every call.
         */
        private val slowInInterpolator =
            LinearOutSlowInInterpolator()
    }
}
